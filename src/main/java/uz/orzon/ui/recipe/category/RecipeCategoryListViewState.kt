/*
 * Moxy view state for the recipe category screen: each call becomes a one-execution command that
 * is queued, run on every attached view and then dequeued, so a call made with no view attached is
 * replayed once when a view attaches.
 */
package uz.orzon.ui.recipe.category

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves this class by its generated name
class `RecipeCategoryListView$$State` : MvpViewState<RecipeCategoryListView>(), RecipeCategoryListView {
    override fun onLoadingRecipeCategorytList() {
        val command: OnLoadingRecipeCategorytListCommand = OnLoadingRecipeCategorytListCommand()
        viewCommands.beforeApply(command)
        // Leaving before afterApply keeps the command queued, so a result that arrives while the
        // activity is detached still reaches it later.
        if (hasNotView()) return
        for (view in this.views) {
            view.onLoadingRecipeCategorytList()
        }
        viewCommands.afterApply(command)
    }

    inner class OnLoadingRecipeCategorytListCommand :
        ViewCommand<RecipeCategoryListView>("onLoadingRecipeCategorytList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RecipeCategoryListView) {
            view.onLoadingRecipeCategorytList()
        }
    }

    override fun onErrorRecipeCategoryList(e: Throwable) {
        // The error is kept inside the command so a late replay passes the same throwable.
        val command: OnErrorRecipeCategoryListCommand = OnErrorRecipeCategoryListCommand(e)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in this.views) {
            view.onErrorRecipeCategoryList(e)
        }
        viewCommands.afterApply(command)
    }

    inner class OnErrorRecipeCategoryListCommand(val throwable: Throwable) :
        ViewCommand<RecipeCategoryListView>("onErrorRecipeCategoryList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RecipeCategoryListView) {
            view.onErrorRecipeCategoryList(throwable)
        }
    }

    /**
     * On replay the activity reads the presenter's list as it is at that moment, not as it was
     * when the load finished.
     */
    override fun onSuccessRecipeCategoryList() {
        val command: OnSuccessRecipeCategoryListCommand = OnSuccessRecipeCategoryListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in this.views) {
            view.onSuccessRecipeCategoryList()
        }
        viewCommands.afterApply(command)
    }

    inner class OnSuccessRecipeCategoryListCommand :
        ViewCommand<RecipeCategoryListView>("onSuccessRecipeCategoryList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RecipeCategoryListView) {
            view.onSuccessRecipeCategoryList()
        }
    }
}
