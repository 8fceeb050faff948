/*
 * Loads the user's profile through ProfileRestService and passes each stage, loading, error or
 * success, to the view through viewState.
 */
package uz.orzon.ui.buy

import moxy.InjectViewState
import uz.orzon.models.profile.Profile
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.ProfileRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class BuyPresenter : BasePresenter<BuyView>() {
    /**
     * Stays null until a load succeeds; BuyActivity checks it before opening confirmation.
     */
    var profile: Profile? = null

    fun getProfile() {
        ProfileRestService.getProfile(object : BaseCallback<Profile>() {
            override fun onLoading() {
                viewState.onLoadingProfile()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorProfile(throwable)
            }

            override fun onSuccess(elem: Profile) {
                // The qualified this is needed because a plain this here is the anonymous
                // callback.
                this@BuyPresenter.profile = elem
                viewState.onSuccessProfile()
            }
        })
    }
}
