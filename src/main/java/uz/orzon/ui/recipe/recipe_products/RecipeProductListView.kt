/*
 * Declares the three add-to-cart states a recipe product list reacts to. Each call is delivered
 * once, not kept for every reattach.
 */
package uz.orzon.ui.recipe.recipe_products

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface RecipeProductListView : MvpView {

    fun onAddToCartLoading()

    fun onAddToCartError()

    fun onAddToCartSuccess()
}
