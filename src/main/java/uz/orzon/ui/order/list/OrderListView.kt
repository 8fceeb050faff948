package uz.orzon.ui.order.list

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Under OneExecutionStateStrategy, each callback reaches a view once and is not replayed when a
 * view reattaches.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface OrderListView : MvpView {

    fun onRefresh()

    fun onLoadingOrderList()

    fun onErrorOrderList(throwable: Throwable)

    fun onSuccessOrderList()
}
