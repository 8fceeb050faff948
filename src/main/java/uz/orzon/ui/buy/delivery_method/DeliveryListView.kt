/*
 * Declares the three callbacks the presenter uses to report loading, success and failure of the
 * delivery method request, each delivered once.
 */
package uz.orzon.ui.buy.delivery_method

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface DeliveryListView : MvpView {

    fun onSuccessDeliveryMethods()

    fun onLoadingDeliveryMethods()

    fun onErrorDeliveryMethods(throwable: Throwable)

}
