/*
 * Sits between RecipePresenter and its attached RecipeView instances. Each RecipeView call becomes
 * a command object, which is registered with the command queue, applied to every attached view and
 * then reported as applied. All three commands use OneExecutionStateStrategy.
 */
package uz.orzon.ui.recipe.detail

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `RecipeView$$State` : MvpViewState<RecipeView>(), RecipeView {

    override fun onLoadingRecipe() {
        val command = OnLoadingRecipeCommand()
        viewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply, so the command stays queued
        // until a view attaches and applies it.
        if (hasNotView()) return

        for (view in views) {
            view.onLoadingRecipe()
        }

        viewCommands.afterApply(command)
    }

    override fun onErrorRecipe(throwable: Throwable) {
        val command = OnErrorRecipeCommand(throwable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorRecipe(throwable)
        }

        viewCommands.afterApply(command)
    }

    override fun onSuccessRecipe() {
        val command = OnSuccessRecipeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onSuccessRecipe()
        }

        viewCommands.afterApply(command)
    }

    inner class OnLoadingRecipeCommand : ViewCommand<RecipeView>("onLoadingRecipe", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RecipeView) {
            view.onLoadingRecipe()
        }
    }

    /**
     * Keeps the throwable so that a queued command delivers the same error later.
     */
    inner class OnErrorRecipeCommand(val throwable: Throwable) : ViewCommand<RecipeView>("onErrorRecipe", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RecipeView) {
            view.onErrorRecipe(throwable)
        }
    }

    inner class OnSuccessRecipeCommand : ViewCommand<RecipeView>("onSuccessRecipe", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RecipeView) {
            view.onSuccessRecipe()
        }
    }
}
