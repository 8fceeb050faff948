/*
 * Profile-loading callbacks the presenter sends to the screen. OneExecutionStateStrategy runs each
 * call once and does not replay it to views that attach afterwards.
 */
package uz.orzon.ui.buy.bonus

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface BuyBonusView : MvpView {

    fun onLoadingProfile()
    fun onErrorProfile(throwable: Throwable)
    fun onSuccessProfile()
}
