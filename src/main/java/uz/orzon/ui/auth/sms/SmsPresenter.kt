/*
 * Sends the phone number and SMS code to AuthRestService.login, and turns the callback's loading,
 * error and success into the matching SmsView calls through viewState.
 */
package uz.orzon.ui.auth.sms

import moxy.InjectViewState
import uz.orzon.database.AuthDatabase
import uz.orzon.models.auth.LoginResponse
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.AuthRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class SmsPresenter : BasePresenter<SmsView>() {

    fun login(phoneNumber: String, smsCode: String) {
        AuthRestService.login(phoneNumber, smsCode, object : BaseCallback<LoginResponse>() {
            override fun onLoading() {
                viewState.onLoadingLogin()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorLogin()
            }

            override fun onSuccess(elem: LoginResponse) {
                // The response is stored in AuthDatabase before the view is told, so it is already
                // saved when onSuccessLogin runs.
                AuthDatabase.loginData = elem
                viewState.onSuccessLogin(elem)
            }
        })
    }


}
