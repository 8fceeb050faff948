/*
 * Stands between the presenter and any attached CommentProductAddView. Each view method wraps its
 * call in a command, hands it to the command queue, then forwards it to every attached view. All
 * six commands use OneExecutionStateStrategy, so a call made while no view is attached stays
 * queued, is replayed once when a view attaches, and is then dropped.
 */
package uz.orzon.ui.comment.product.add

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CommentProductAddView$$State` : MvpViewState<CommentProductAddView>(), CommentProductAddView {

    override fun onLoadingAddComment() {
        val command = OnLoadingAddCommentCommand()
        // beforeApply queues the command under its strategy before any view sees it, so a call
        // made with no view attached is still kept.
        viewCommands.beforeApply(command)
        // With no view attached, returning here skips afterApply, so the command stays in the
        // queue and is applied when a view attaches later.
        if (hasNotView()) return
        for (view in views) {
            view.onLoadingAddComment()
        }
        // afterApply lets OneExecutionStateStrategy remove the command, so a view that attaches
        // later does not receive this loading call again.
        viewCommands.afterApply(command)
    }

    override fun onErrorAddComment() {
        val command = OnErrorAddCommentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onErrorAddComment()
        }
        viewCommands.afterApply(command)
    }

    override fun onSuccessAddComment() {
        val command = OnSuccessAddCommentCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onSuccessAddComment()
        }
        viewCommands.afterApply(command)
    }

    override fun onLoadingProfile() {
        val command = OnLoadingProfileCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onLoadingProfile()
        }
        viewCommands.afterApply(command)
    }

    override fun onErrorProfile(throwable: Throwable) {
        // The throwable is kept on the command so that a queued error is replayed with the same
        // cause.
        val command = OnErrorProfileCommand(throwable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onErrorProfile(throwable)
        }
        viewCommands.afterApply(command)
    }

    override fun onSuccessProfile() {
        val command = OnSuccessProfileCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onSuccessProfile()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Each command class carries its method name as a tag and OneExecutionStateStrategy as its
     * strategy; apply is what the queue runs when replaying the call to a view attached later.
     */
    inner class OnSuccessProfileCommand internal constructor() :
        ViewCommand<CommentProductAddView>(
            "onSuccessProfile",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CommentProductAddView) {
            view.onSuccessProfile()
        }
    }

    inner class OnErrorProfileCommand internal constructor(@JvmField val throwable: Throwable) :
        ViewCommand<CommentProductAddView>(
            "onErrorProfile",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CommentProductAddView) {
            view.onErrorProfile(throwable)
        }
    }

    inner class OnLoadingProfileCommand internal constructor() :
        ViewCommand<CommentProductAddView>(
            "onLoadingProfile",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CommentProductAddView) {
            view.onLoadingProfile()
        }
    }

    inner class OnSuccessAddCommentCommand internal constructor() :
        ViewCommand<CommentProductAddView>(
            "onSuccessAddComment",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CommentProductAddView) {
            view.onSuccessAddComment()
        }
    }

    inner class OnErrorAddCommentCommand internal constructor() :
        ViewCommand<CommentProductAddView>(
            "onErrorAddComment",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CommentProductAddView) {
            view.onErrorAddComment()
        }
    }

    inner class OnLoadingAddCommentCommand internal constructor() :
        ViewCommand<CommentProductAddView>(
            "onLoadingAddComment",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: CommentProductAddView) {
            view.onLoadingAddComment()
        }
    }

}
