/*
 * Fetches the user profile through ProfileRestService and forwards each stage (loading, error,
 * success) to the view state. It keeps the fetched profile so the activity can read the bonus
 * balance from it.
 */
package uz.orzon.ui.buy.bonus

import moxy.InjectViewState
import uz.orzon.models.profile.Profile
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.ProfileRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class BuyBonusPresenter : BasePresenter<BuyBonusView>() {

    /**
     * Stays null until the first successful response; the activity reads it directly.
     */
    var profile: Profile? = null

    fun loadProfile() {
        ProfileRestService.getProfile(object: BaseCallback<Profile>() {
            override fun onLoading() {
                viewState.onLoadingProfile()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorProfile(throwable)
            }

            override fun onSuccess(elem: Profile) {
                // The profile is stored before the view is notified, because the success handler
                // dereferences it.
                this@BuyBonusPresenter.profile = elem
                viewState.onSuccessProfile()
            }
        })
    }

}
