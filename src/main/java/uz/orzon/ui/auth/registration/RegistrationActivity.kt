/*
 * Drives the sign-up screen: a tap on the registration text cleans the phone number, hands it and
 * the name to the presenter and starts registration, and the presenter answers through the
 * RegistrationView callbacks. Each request shows a progress dialog while it loads and closes it on
 * error or success. A successful registration opens a dialog for the SMS code, whose OK button
 * passes the code to presenter.login. A successful login opens the splash screen after a short
 * delay.
 */
package uz.orzon.ui.auth.registration

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import moxy.presenter.InjectPresenter

import uz.orzon.R
import uz.orzon.extensions.makeErrorToast
import uz.orzon.extensions.openLoginActivityWithoutBack
import uz.orzon.extensions.openSplashActivity
import uz.orzon.models.auth.LoginResponse
import uz.orzon.models.auth.RegistrationResponse
import uz.orzon.ui.base.OrzonBaseActivity

class RegistrationActivity : OrzonBaseActivity(), RegistrationView {

    /**
     * Assigned by the presenter binder's bind(), which casts the presenter it is given to
     * RegistrationPresenter.
     */
    @InjectPresenter
    lateinit var presenter: RegistrationPresenter

    lateinit var phoneNumberEditText: EditText
    lateinit var nameEditText: EditText
    lateinit var emailEditText: EditText
    lateinit var birthDateEditText: EditText
    lateinit var registrationTextView: TextView
    lateinit var loginTextView: TextView

    override fun getLayoutResourcesId(): Int = R.layout.activity_registration
    override fun setupToolbar() {}

    override fun setupViews() {
        phoneNumberEditText = findViewById(R.id.edit_text_phone)
        nameEditText = findViewById(R.id.edit_text_name)
        emailEditText = findViewById(R.id.edit_text_email)
        birthDateEditText = findViewById(R.id.edit_text_birthdate)

        registrationTextView = findViewById(R.id.text_view_registration)
        loginTextView = findViewById(R.id.text_view_login)

        registrationTextView.setOnClickListener(this)
        loginTextView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            registrationTextView -> {
                // Plus signs and spaces are removed, so "+998 90 123" becomes "99890123"; other
                // characters such as dashes are kept.
                val phoneNumber = phoneNumberEditText.text.toString()
                    .replace("+", "")
                    .replace(" ", "")
                val name = nameEditText.text.toString()

                // The presenter gets the number and the name before registration() is called; no
                // other input field is read here.
                presenter.setPhoneNumber(phoneNumber)
                presenter.setName(name)
                presenter.registration()
            }

            loginTextView -> openLoginActivityWithoutBack()
        }
    }

    /**
     * Builds a new dialog on each call; only onSuccessRegistration calls it, and only after a
     * successful response.
     */
    fun showSmsDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_registration_sms)

        val smsEditText = dialog.findViewById<EditText>(R.id.edit_text)
        val okButton = dialog.findViewById<Button>(R.id.button_ok)

        okButton.setOnClickListener {
            val sms = smsEditText.text.toString()
            dialog.cancel()
            presenter.login(sms)
        }

        dialog.show()
    }


    // Obuna bo'lish
    override fun onLoadingRegistration() = showProgressDialog()
    override fun onErrorRegistration(throwable: Throwable) = cancelProgressDialog()
    override fun onSuccessRegistration(registrationResponse: RegistrationResponse) {
        cancelProgressDialog()

        if (registrationResponse.success)
            showSmsDialog()
        else {
            // Only the first error is shown; when error is null or empty, firstOrNull yields null
            // and no toast appears.
            val error = registrationResponse
                .error?.firstOrNull()

            error?.let {
                makeErrorToast(it, 1500)
            }
        }
    }


    // Loginga otish
    override fun onLoadingLogin() = showProgressDialog()
    override fun onErrorLogin() = cancelProgressDialog()
    override fun onSuccessLogin(loginResponse: LoginResponse) {
        // The progress dialog stays up for 200 ms after success; then, on the main thread, it is
        // closed and the splash screen is opened.
        Handler(Looper.getMainLooper()).postDelayed({
            cancelProgressDialog()
            openSplashActivity()
        }, 200)
    }
}
