/*
 * Declares the callbacks the presenter uses to drive the registration screen: loading, error and
 * success for the registration request and for the SMS login.
 */
package uz.orzon.ui.auth.registration

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import uz.orzon.models.auth.LoginResponse
import uz.orzon.models.auth.RegistrationResponse

/**
 * Applies to every method below, so each call is delivered to a view once and not replayed
 * afterwards.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface RegistrationView : MvpView {
    // Obuna bo'lish
    fun onLoadingRegistration()
   	fun onErrorRegistration(throwable: Throwable)
	fun onSuccessRegistration(registrationResponse: RegistrationResponse)

    // Loginga otish
    fun onLoadingLogin()
    fun onErrorLogin()
    fun onSuccessLogin(loginResponse: LoginResponse)
}
