/*
 * Declares four callbacks from the current-order presenter to its screen; each is delivered once
 * and never replayed after reaching a view.
 */
package uz.orzon.ui.order.current

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface CurrentOrderListView : MvpView {
    fun onRefresh()
    fun onLoadingOrderList()
    fun onErrorOrderList(throwable: Throwable)
    fun onSuccessOrderList()
}
