/*
 * Forwards the three CommentSiteListView callbacks to the attached views. Under
 * OneExecutionStateStrategy, each callback stays queued only while no view is attached, so a list
 * result that arrives during recreation reaches the new activity once.
 */
package uz.orzon.ui.comment.site.list

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CommentSiteListView$$State`: MvpViewState<CommentSiteListView>(), CommentSiteListView {

    override fun onLoadingCommentList() {
        val command = OnLoadingCommentListCommand()
        // The command is queued before the view check. When no view is attached, the early return
        // skips afterApply, so the command waits for the next view.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.onLoadingCommentList()
        }

        viewCommands.afterApply(command)
    }


    inner class OnLoadingCommentListCommand : ViewCommand<CommentSiteListView>("onLoadingCommentList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CommentSiteListView) {
            view.onLoadingCommentList()
        }
    }

    override fun onErrorCommentList() {
        val command = OnErrorCommentListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.onErrorCommentList()
        }

        viewCommands.afterApply(command)
    }


    inner class OnErrorCommentListCommand : ViewCommand<CommentSiteListView>("onErrorCommentList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CommentSiteListView) {
            view.onErrorCommentList()
        }
    }

    override fun onSuccessCommentList() {
        // If this command is replayed later, the new view reads presenter.commentList at that
        // time, not a copy taken here.
        val command = OnSuccessCommentListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.onSuccessCommentList()
        }

        viewCommands.afterApply(command)
    }


    inner class OnSuccessCommentListCommand : ViewCommand<CommentSiteListView>("onSuccessCommentList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CommentSiteListView) {
            view.onSuccessCommentList()
        }
    }
}
