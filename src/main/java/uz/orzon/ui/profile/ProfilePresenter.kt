/*
 * Loads the profile through ProfileRestService and sends each callback on to the view through
 * viewState. On success it stores the result in profile before calling onSuccessProfile, so the
 * view can read the profile as soon as it is told.
 */
package uz.orzon.ui.profile

import moxy.InjectViewState

import uz.orzon.models.profile.Profile
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.ProfileRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class ProfilePresenter : BasePresenter<ProfileView>() {
    var profile: Profile? = null

    fun loadProfile() {
        ProfileRestService.getProfile(object : BaseCallback<Profile>() {
            override fun onLoading() {
                viewState.onLoadingProfile()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorProfile(throwable)
            }

            override fun onSuccess(elem: Profile) {
                profile = elem
                viewState.onSuccessProfile()
            }

        })
    }
}
