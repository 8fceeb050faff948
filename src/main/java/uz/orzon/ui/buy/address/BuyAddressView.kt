/*
 * Profile-loading callbacks sent from the presenter to the fragment, each applied once rather than
 * replayed to a reattached view.
 */
package uz.orzon.ui.buy.address

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface BuyAddressView : MvpView {

    fun onLoadingProfile()

    fun onErrorProfile(throwable: Throwable)

    fun onSuccessProfile()

}
