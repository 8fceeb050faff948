/*
 * Runs the edit screen's two requests through ProfileRestService. loadProfile fetches the profile
 * and caches it in profile before signalling success. editProfile submits the names and phone and
 * signals only loading, error or completion.
 */
package uz.orzon.ui.profile.edit

import uz.orzon.models.profile.Profile
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.ProfileRestService
import uz.simple.base.ui.BasePresenter

class ProfileEditPresenter : BasePresenter<ProfileEditView>() {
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

	fun editProfile(firstName: String, lastName: String, phoneNumber: String) {
		ProfileRestService.editProfile(firstName, lastName, phoneNumber, object : BaseCallback<Any>() {
			override fun onLoading() {
				viewState.onLoadingEditProfile()
			}

			override fun onError(throwable: Throwable) {
				viewState.onErrorEditProfile(throwable)
			}

			// The response body is ignored, and success is signalled without updating profile, so
			// the cached copy keeps the values from before the edit.
			override fun onSuccess(elem: Any) {
				viewState.onSuccessEditProfile()
			}
		})
	}
}
