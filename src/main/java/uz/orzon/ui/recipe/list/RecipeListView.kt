/*
 * Callbacks from the presenter to the recipe list screen; each command is applied once and then
 * dropped.
 */
package uz.orzon.ui.recipe.list

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface RecipeListView : MvpView {
    fun onRefresh()
    fun onLoadingRecipeList()
    fun onErrorRecipeList(throwable: Throwable)
    fun onSuccessRecipeList()
}
