/*
 * Lists the six states of the splash screen's category and cart loads. Each call is delivered once
 * rather than kept and re-sent to every new view.
 */
package uz.orzon.ui.splash

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface SplashView : MvpView {

    fun onLoadingCartList()

    fun onErrorCartList()

    fun onSuccessCartList()

    fun onLoadingCategoryList()

    fun onErrorCategoryList()

    fun onSuccessCategoryList()
}
