/*
 * Callbacks that the presenter sends to the recipe screen for loading, failure and success, all
 * with one-execution strategy.
 */
package uz.orzon.ui.recipe.detail

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface RecipeView : MvpView {

    fun onLoadingRecipe()

    fun onErrorRecipe(throwable: Throwable)

    fun onSuccessRecipe()
}
