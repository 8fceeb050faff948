/*
 * Sits between the presenter and its views: each RecipeListView call becomes a command object that
 * is passed to the command queue, forwarded to every attached view, then reported back to the
 * queue. With no view attached, the call stops after queuing, and the command's apply runs it when
 * a view attaches. OneExecutionStateStrategy then drops it, so a later attach does not see it
 * again.
 */
package uz.orzon.ui.recipe.list

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `RecipeListView$$State` : MvpViewState<RecipeListView>(), RecipeListView {
    override fun onRefresh() {
        val command = OnRefreshCommand()
        // Queued before the view check, so a call made while no view is attached is kept for the
        // next view.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onRefresh()
        }
        // Reported only after every view has run the call, which lets the strategy remove the
        // spent command.
        viewCommands.afterApply(command)
    }

    override fun onLoadingRecipeList() {
        val command = OnLoadingRecipeListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onLoadingRecipeList()
        }
        viewCommands.afterApply(command)
    }

    override fun onErrorRecipeList(e: Throwable) {
        val command = OnErrorRecipeListCommand(e)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onErrorRecipeList(e)
        }
        viewCommands.afterApply(command)
    }

    override fun onSuccessRecipeList() {
        val command = OnSuccessRecipeListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onSuccessRecipeList()
        }
        viewCommands.afterApply(command)
    }

    inner class OnRefreshCommand :
        ViewCommand<RecipeListView>("onRefresh", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RecipeListView) {
            view.onRefresh()
        }
    }

    inner class OnLoadingRecipeListCommand :
        ViewCommand<RecipeListView>("onLoadingRecipeList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RecipeListView) {
            view.onLoadingRecipeList()
        }
    }

    /**
     * The throwable is stored so that a view attaching later still receives the same error.
     */
    inner class OnErrorRecipeListCommand(@JvmField val throwable: Throwable) :
        ViewCommand<RecipeListView>("onErrorRecipeList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RecipeListView) {
            view.onErrorRecipeList(throwable)
        }
    }

    inner class OnSuccessRecipeListCommand :
        ViewCommand<RecipeListView>("onSuccessRecipeList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RecipeListView) {
            view.onSuccessRecipeList()
        }
    }
}
