/*
 * Reports load progress, success and failure; OneExecutionStateStrategy delivers each call once
 * instead of replaying it.
 */
package uz.orzon.ui.buy.payment_method

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface BuyPaymentMethodView : MvpView {
    fun onLoadingPaymentMethods()
    fun onSuccessPaymentMethods()
    fun onErrorPaymentMethods(throwable: Throwable)
}
