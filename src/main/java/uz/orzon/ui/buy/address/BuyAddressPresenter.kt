/*
 * Keeps the address step's state: the user's profile and coordinates from the map. getProfile
 * relays ProfileRestService's loading, error and success to the view, storing the profile first so
 * it is readable once onSuccessProfile arrives.
 */
package uz.orzon.ui.buy.address

import moxy.InjectViewState
import uz.orzon.models.profile.Profile
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.ProfileRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class BuyAddressPresenter : BasePresenter<BuyAddressView>() {
    /**
     * Null until a getProfile call succeeds; a later failure keeps the last loaded profile.
     */
    var profile: Profile? = null

    /**
     * Set from the map picker's result; kept here so they outlive the fragment's view.
     */
    var latitude: Double? = null
    var longitude: Double? = null

    fun getProfile() {
        ProfileRestService.getProfile(object : BaseCallback<Profile>() {
            override fun onLoading() {
                viewState.onLoadingProfile()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorProfile(throwable)
            }

            override fun onSuccess(elem: Profile) {
                this@BuyAddressPresenter.profile = elem
                viewState.onSuccessProfile()
            }
        })
    }
}
