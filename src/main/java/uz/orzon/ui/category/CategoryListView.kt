/*
 * Callbacks the presenter sends through Moxy. Each command is delivered once and then dropped,
 * rather than replayed on later attaches.
 */
package uz.orzon.ui.category

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface CategoryListView : MvpView {
    fun onLoadingCategoryList()
    fun onSuccessCategoryList()
    fun onErrorategoryList()
}
