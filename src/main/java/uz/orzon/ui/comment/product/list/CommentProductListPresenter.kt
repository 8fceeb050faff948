/*
 * Fetches the comments for one review id and reports progress to the view through its state. The
 * view gets loading, then either error or success, and the result is stored in commentList before
 * success is signalled.
 */
package uz.orzon.ui.comment.product.list

import moxy.InjectViewState
import uz.orzon.models.product.ProductComment
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.CommentRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class CommentProductListPresenter : BasePresenter<CommentProductListView>() {

    /**
     * Must be set before loadCommentList; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productReviewsId: String
    var commentList: List<ProductComment> = emptyList()

    fun loadCommentList() {
        CommentRestService.getProductCommentList(productReviewsId,
            object : BaseCallback<ProductComment.ListResponse>() {
                override fun onLoading() {
                    viewState.onLoadingCommentList()
                }

                override fun onError(throwable: Throwable) {
                    viewState.onErrorCommentList()
                }

                override fun onSuccess(elem: ProductComment.ListResponse) {
                    // A null data field is stored as an empty list, so the view always reads a
                    // non-null list.
                    commentList = elem.data ?: emptyList()
                    viewState.onSuccessCommentList()
                }
            })
    }

}
