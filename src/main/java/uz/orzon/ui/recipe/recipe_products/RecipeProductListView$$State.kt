/*
 * Relays the three add-to-cart callbacks of RecipeProductListView to every attached view and
 * records each call as a command in the shared viewCommands queue. Each method hands a new command
 * to viewCommands.beforeApply. If no view is attached it returns early and the command stays
 * queued. Otherwise it calls each view directly and then passes the command to afterApply. Under
 * OneExecutionStateStrategy a command is delivered once and then dropped, so a view that attaches
 * later receives only the calls it has not yet seen.
 */
package uz.orzon.ui.recipe.recipe_products

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `RecipeProductListView$$State` : MvpViewState<RecipeProductListView>(), RecipeProductListView {

    override fun onAddToCartLoading() {
        val command = OnAddToCartLoadingCommand()
        // Queuing comes before the hasNotView check so that a call made while detached is still
        // held and replayed on the next attach.
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.onAddToCartLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun onAddToCartError() {
        val command = OnAddToCartErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.onAddToCartError()
        }
        viewCommands.afterApply(command)
    }

    override fun onAddToCartSuccess() {
        val command = OnAddToCartSuccessCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.onAddToCartSuccess()
        }
        viewCommands.afterApply(command)
    }


    /**
     * Replays onAddToCartSuccess on a view that attaches while this command is still queued.
     */
    inner class OnAddToCartSuccessCommand() :
        ViewCommand<RecipeProductListView>("onAddToCartSuccess", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RecipeProductListView) {
            view.onAddToCartSuccess()
        }
    }


    inner class OnAddToCartErrorCommand() :
        ViewCommand<RecipeProductListView>("onAddToCartError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RecipeProductListView) {
            view.onAddToCartError()
        }
    }


    inner class OnAddToCartLoadingCommand() :
        ViewCommand<RecipeProductListView>("onAddToCartLoading", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RecipeProductListView) {
            view.onAddToCartLoading()
        }
    }
}
