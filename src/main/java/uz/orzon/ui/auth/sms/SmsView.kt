/*
 * These are the three login callbacks the presenter sends, and all of them use the one-execution
 * strategy set on the interface.
 */
package uz.orzon.ui.auth.sms

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import uz.orzon.models.auth.LoginResponse

@StateStrategyType(OneExecutionStateStrategy::class)
interface SmsView : MvpView {
    fun onLoadingLogin()
    fun onErrorLogin()
    fun onSuccessLogin(loginResponse: LoginResponse)
}
