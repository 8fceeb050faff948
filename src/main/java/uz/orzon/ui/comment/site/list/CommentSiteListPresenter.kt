/*
 * Loads the site comment list through CommentRestService and reports loading, error and success to
 * the view state. It keeps the last loaded items in commentList for the activity to read.
 */
package uz.orzon.ui.comment.site.list

import moxy.InjectViewState
import uz.orzon.models.AppComment
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.CommentRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class CommentSiteListPresenter: BasePresenter<CommentSiteListView>() {

    /**
     * Each successful load replaces the items held, as a recreated screen loads them again.
     */
    var commentList: MutableList<AppComment> = mutableListOf()


    fun loadCommentList() {
        CommentRestService.getCommentList(object : BaseCallback<AppComment.ListResponse>() {
            override fun onLoading() {
                viewState.onLoadingCommentList()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorCommentList()
            }

            override fun onSuccess(elem: AppComment.ListResponse) {
                commentList.clear()
                // A null data field leaves the list empty instead of failing. Clearing first means
                // a repeated load does not append duplicates.
                commentList.addAll(elem.data ?: listOf())
                viewState.onSuccessCommentList()
            }
        })
    }
}
