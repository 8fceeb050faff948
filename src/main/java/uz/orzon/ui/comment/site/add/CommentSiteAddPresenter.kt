package uz.orzon.ui.comment.site.add

import moxy.InjectViewState
import uz.orzon.models.profile.Profile
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.CommentRestService
import uz.orzon.rest.services.ProfileRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class CommentSiteAddPresenter : BasePresenter<CommentSiteAddView>() {

    /**
     * 0 until a star is chosen; kept here so it survives the activity's recreation.
     */
    var rating: Int = 0

    /**
     * Null until loadProfile succeeds; an error leaves it unchanged.
     */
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
                // Stored before notifying so onSuccessProfile reads the fresh value.
                profile = elem
                viewState.onSuccessProfile()
            }
        })
    }

    /**
     * Sends the current rating with the values as given; the backend decides whether to take them.
     */
    fun addComment(name: String, text: String, phone: String) {
        CommentRestService.addCommentToSite(rating, name, text, phone, object : BaseCallback<Any>() {
            override fun onLoading() {
                viewState.onLoadingAddComment()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorAddComment()
            }

            // The response body is ignored; only success is reported.
            override fun onSuccess(elem: Any) {
                viewState.onSuccessAddComment()
            }
        })
    }
}
