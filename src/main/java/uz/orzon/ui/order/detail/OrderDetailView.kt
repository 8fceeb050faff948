/*
 * Declares the callbacks the order detail screen receives for loading an order and for repeating
 * it: a loading signal, a failure carrying its throwable, and a success for each. Moxy's
 * OneExecutionStateStrategy applies each call once.
 */
package uz.orzon.ui.order.detail

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface OrderDetailView : MvpView {
    fun onLoadingOrderDetail()

    fun onErrorOrderDetail(throwable: Throwable)

    fun onSuccessOrderDetail()

    fun onLoadingOrderRepeat()

    fun onErrorOrderRepeat(throwable: Throwable)

    fun onSuccessOrderRepeat()
}
