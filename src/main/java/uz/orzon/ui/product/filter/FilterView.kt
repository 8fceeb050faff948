/*
 * Callbacks a filter screen implements for the three stages of loading filter elements, each
 * delivered under OneExecutionStateStrategy.
 */
package uz.orzon.ui.product.filter

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface FilterView:MvpView {
    fun onSuccessFilterElements()
    fun onErrorFilterElements()
    fun onLoadingFilterElements()
}
