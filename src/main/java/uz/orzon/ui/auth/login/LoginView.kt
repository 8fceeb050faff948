/*
 * View contract the login presenter calls, with loading, error and success callbacks for both
 * login and password restore. OneExecutionStateStrategy means each command is applied once and
 * then dropped.
 */
package uz.orzon.ui.auth.login

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import uz.orzon.models.auth.LoginResponse

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface LoginView: MvpView {
    fun onLoadingLogin()

    fun onErrorLogin()

    fun onSuccessLogin(loginResponse: LoginResponse)

    fun onLoadingRestore()

    fun onErrorRestore()

    fun onSuccessRestore()
}
