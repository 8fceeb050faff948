package uz.orzon.ui.auth.registration

import moxy.InjectViewState
import uz.orzon.database.AuthDatabase
import uz.orzon.models.auth.LoginResponse
import uz.orzon.models.auth.RegistrationResponse
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.AuthRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class RegistrationPresenter : BasePresenter<RegistrationView>() {

    /**
     * Kept after registration, because login with the SMS code needs the same number.
     */
    private var phoneNumber: String = ""
    private var name: String = ""

    fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    fun setName(name: String) {
        this.name = name
    }

    /**
     * A refused registration still arrives as a success; the view reads success and error from
     * the response.
     */
    fun registration() {
        AuthRestService.registration(name, phoneNumber, object : BaseCallback<RegistrationResponse>() {
            override fun onLoading() {
                viewState.onLoadingRegistration()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorRegistration(throwable)
            }

            override fun onSuccess(elem: RegistrationResponse) {
                viewState.onSuccessRegistration(elem)
            }
        })
    }

    /**
     * The SMS code serves as the password of the new account.
     */
    fun login(sms: String) {
        AuthRestService.login(phoneNumber, sms, object : BaseCallback<LoginResponse>() {
            override fun onLoading() {
                viewState.onLoadingLogin()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorLogin()
            }

            override fun onSuccess(elem: LoginResponse) {
                // Stored before the view reopens the splash, which routes by the stored login.
                AuthDatabase.loginData = elem
                viewState.onSuccessLogin(elem)
            }
        })
    }
}
