package uz.orzon.ui.comment.product.add

import moxy.InjectViewState
import uz.orzon.models.profile.Profile
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.CommentRestService
import uz.orzon.rest.services.ProfileRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class CommentProductAddPresenter : BasePresenter<CommentProductAddView>() {

    /**
     * Must be set before addComment; the activity's providerPresenter sets it.
     */
    lateinit var productReviewId: String

    /**
     * 0 until a star is chosen; kept here so it survives the activity's recreation.
     */
    var rating: Int = 0

    /**
     * Only tells the view whether the signed-in profile loads; the review itself carries no
     * profile data.
     */
    fun loadProfile() {
        ProfileRestService.getProfile(object : BaseCallback<Profile>() {
            override fun onLoading() {
                viewState.onLoadingProfile()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorProfile(throwable)
            }

            override fun onSuccess(elem: Profile) {
                viewState.onSuccessProfile()
            }
        })
    }

    /**
     * Sends the current rating with the texts as given; the backend decides whether to take them.
     */
    fun addComment(virtues: String, limitations: String, comment: String) {
        CommentRestService.addCommentToProduct(productReviewId, rating, virtues, limitations, comment,
            object : BaseCallback<Any>() {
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
