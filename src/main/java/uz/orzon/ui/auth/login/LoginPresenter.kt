package uz.orzon.ui.auth.login

import moxy.InjectViewState
import uz.orzon.database.AuthDatabase
import uz.orzon.models.auth.LoginResponse
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.AuthRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class LoginPresenter : BasePresenter<LoginView>() {

    fun login(phoneNumber: String, password: String) {
        AuthRestService.login(phoneNumber, password, object : BaseCallback<LoginResponse>() {
            override fun onLoading() {
                viewState.onLoadingLogin()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorLogin()
            }

            override fun onSuccess(elem: LoginResponse) {
                // Stored before the view opens the main screen, whose requests carry this token.
                AuthDatabase.loginData = elem
                viewState.onSuccessLogin(elem)
            }
        })
    }

    /**
     * The response is not stored: the user signs in afterwards with the code sent by SMS.
     */
    fun restorePassword(phoneNumber: String) {
        AuthRestService.restorePassword(phoneNumber, object : BaseCallback<LoginResponse>() {
            override fun onLoading() {
                viewState.onLoadingRestore()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorRestore()
            }

            override fun onSuccess(elem: LoginResponse) {
                viewState.onSuccessRestore()
            }
        })
    }
}
