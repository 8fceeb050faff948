/*
 * Defines the three profile-loading callbacks, each delivered under Moxy's one-execution strategy.
 */
package uz.orzon.ui.buy

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface BuyView : MvpView {
    fun onSuccessProfile()
    fun onLoadingProfile()
    fun onErrorProfile(throwable: Throwable)
}
