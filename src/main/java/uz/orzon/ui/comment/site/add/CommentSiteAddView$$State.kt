/*
 * Forwards each CommentSiteAddView call to every attached view and keeps it until some view
 * receives it. Each method builds a command, queues it with viewCommands.beforeApply, calls the
 * attached views directly, and then passes the command to afterApply. Under
 * OneExecutionStateStrategy, a command stays queued only while no view is attached. It is then
 * applied once to the next view that attaches and dropped after a direct delivery. A presenter can
 * therefore call the view state at any time, including while its screen is being recreated.
 */
package uz.orzon.ui.comment.site.add

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CommentSiteAddView$$State`: MvpViewState<CommentSiteAddView>(), CommentSiteAddView {

    override fun onLoadingAddComment() {
        val command = OnLoadingAddCommentCommand()
        // The command is queued before the view check on purpose. When no view is attached, the
        // early return skips afterApply, so the command stays queued for a later view.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.onLoadingAddComment()
        }

        // With the one-execution strategy this removes the command, so a view that attaches later
        // does not get the loading call again.
        viewCommands.afterApply(command)
    }


    /**
     * Carries no arguments. The name string identifies the command in the queue, and apply repeats
     * the same call on a view that attaches later.
     */
    inner class OnLoadingAddCommentCommand : ViewCommand<CommentSiteAddView>("onLoadingAddComment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CommentSiteAddView) {
            view.onLoadingAddComment()
        }
    }

    override fun onErrorAddComment() {
        val command = OnErrorAddCommentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.onErrorAddComment()
        }

        viewCommands.afterApply(command)
    }


    inner class OnErrorAddCommentCommand : ViewCommand<CommentSiteAddView>("onErrorAddComment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CommentSiteAddView) {
            view.onErrorAddComment()
        }
    }

    override fun onSuccessAddComment() {
        val command = OnSuccessAddCommentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.onSuccessAddComment()
        }

        viewCommands.afterApply(command)
    }


    inner class OnSuccessAddCommentCommand : ViewCommand<CommentSiteAddView>("onSuccessAddComment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CommentSiteAddView) {
            view.onSuccessAddComment()
        }
    }

    override fun onLoadingProfile() {
        val command = OnLoadingProfileCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.onLoadingProfile()
        }

        viewCommands.afterApply(command)
    }


    inner class OnLoadingProfileCommand : ViewCommand<CommentSiteAddView>("onLoadingProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CommentSiteAddView) {
            view.onLoadingProfile()
        }
    }

    override fun onErrorProfile(throwable: Throwable) {
        // The throwable is captured in the command, so a queued error reaches a later view with
        // the same object.
        val command = OnErrorProfileCommand(throwable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.onErrorProfile(throwable)
        }

        viewCommands.afterApply(command)
    }


    /**
     * The throwable is held as a field for as long as the command stays queued.
     */
    inner class OnErrorProfileCommand(val throwable: Throwable) : ViewCommand<CommentSiteAddView>("onErrorProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CommentSiteAddView) {
            view.onErrorProfile(throwable)
        }
    }

    override fun onSuccessProfile() {
        val command = OnSuccessProfileCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.onSuccessProfile()
        }

        viewCommands.afterApply(command)
    }


    inner class OnSuccessProfileCommand : ViewCommand<CommentSiteAddView>("onSuccessProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CommentSiteAddView) {
            view.onSuccessProfile()
        }
    }
}
