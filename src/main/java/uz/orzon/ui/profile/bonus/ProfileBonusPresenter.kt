/*
 * Fetches the profile through ProfileRestService and reports loading, error and success to the
 * view state. On success it stores the result in profile before notifying, so the view can read it
 * in onSuccessProfile.
 */
package uz.orzon.ui.profile.bonus

import moxy.InjectViewState
import uz.orzon.models.profile.Profile
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.ProfileRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class ProfileBonusPresenter : BasePresenter<ProfileBonusView>() {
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
