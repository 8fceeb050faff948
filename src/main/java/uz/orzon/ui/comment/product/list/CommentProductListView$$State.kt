/*
 * Queues and forwards the three comment-list callbacks for the view of
 * CommentProductListPresenter. Each call is added to the command queue, sent to every attached
 * view, and removed after delivery under OneExecutionStateStrategy. With no view attached, the
 * call stays queued and runs once when a view attaches.
 */
package uz.orzon.ui.comment.product.list

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CommentProductListView$$State` : MvpViewState<CommentProductListView>(),
    CommentProductListView {

    override fun onLoadingCommentList() {
        val command = OnLoadingCommentListCommand()
        viewCommands.beforeApply(command)
        // Returning before afterApply keeps the command queued, so a view that attaches later
        // still receives it.
        if (hasNotView()) return
        for (view in views) {
            view.onLoadingCommentList()
        }
        // Removing the command here stops a view that attaches again later from receiving this
        // loading call a second time.
        viewCommands.afterApply(command)
    }

    override fun onErrorCommentList() {
        val command = OnErrorCommentListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onErrorCommentList()
        }
        viewCommands.afterApply(command)
    }

    override fun onSuccessCommentList() {
        val command = OnSuccessCommentListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onSuccessCommentList()
        }
        viewCommands.afterApply(command)
    }

    /**
     * apply is what the queue runs when it replays this success call to a newly attached view.
     */
    inner class OnSuccessCommentListCommand internal constructor() :
        ViewCommand<CommentProductListView>(
            "onSuccessCommentList", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CommentProductListView) {
            view.onSuccessCommentList()
        }

    }

    inner class OnErrorCommentListCommand internal constructor() :
        ViewCommand<CommentProductListView>(
            "onErrorCommentList", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CommentProductListView) {
            view.onErrorCommentList()
        }

    }

    inner class OnLoadingCommentListCommand internal constructor() :
        ViewCommand<CommentProductListView>(
            "onLoadingCommentList", OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: CommentProductListView) {
            view.onLoadingCommentList()
        }

    }

}
