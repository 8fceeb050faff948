/*
 * Callbacks for loading the recipe category screen, as loading, error or success, each delivered
 * once through Moxy's view state.
 */
package uz.orzon.ui.recipe.category

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface RecipeCategoryListView : MvpView {
    fun onLoadingRecipeCategorytList()

    fun onErrorRecipeCategoryList(throwable: Throwable)

    fun onSuccessRecipeCategoryList()

}
