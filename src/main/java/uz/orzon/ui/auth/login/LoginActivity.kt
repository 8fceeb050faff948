/*
 * Login screen that takes a phone number and password, passes them to LoginPresenter and reacts to
 * the presenter's loading, error and success callbacks. setupViews finds the views, puts a
 * formatter on the phone field and fills the field from an intent extra. onClick removes '+' and
 * spaces from the field before calling the presenter, so the presenter gets only the bare number.
 * A progress dialog opens on each loading callback and is cancelled on each error or success
 * callback. Login success opens the main screen and restore success opens the SMS screen, each
 * after a 200 ms delay on the main looper.
 */
package uz.orzon.ui.auth.login

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import moxy.presenter.InjectPresenter

import uz.orzon.R
import uz.orzon.extensions.phoneStyle
import uz.orzon.extensions.makeErrorToast
import uz.orzon.extensions.openMainActivity
import uz.orzon.extensions.openRegistrationActivity
import uz.orzon.extensions.openSmsActivity
import uz.orzon.models.auth.LoginResponse
import uz.orzon.ui.base.OrzonBaseActivity

class LoginActivity : OrzonBaseActivity(), LoginView {

    companion object {
        /**
         * Intent extra key read by getPhoneNumber, and setupViews puts '+' in front of its value
         * before showing it.
         */
        val BUNDLE_KEY_PHONE_NUMBER = "phone_number"
    }

    /**
     * Filled in by Moxy through LoginActivity$$PresentersBinder, which creates a LoginPresenter
     * and assigns it here.
     */
    @InjectPresenter
    lateinit var presenter: LoginPresenter

    lateinit var phoneNumberEditText: EditText
    lateinit var passwordEditText: EditText

    lateinit var registrationTextView: TextView

    lateinit var loginTextView: TextView
    lateinit var forgotButton: Button

    override fun getLayoutResourcesId(): Int = R.layout.activity_login

    override fun setupToolbar() {

    }

    override fun setupViews() {
        phoneNumberEditText = findViewById(R.id.edit_text_phone_number)
        passwordEditText = findViewById(R.id.edit_text_password)

        registrationTextView = findViewById(R.id.text_view_registration)

        loginTextView = findViewById(R.id.text_view_login)
        forgotButton = findViewById(R.id.button_forgot)


        phoneNumberEditText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Reformat the typed number, keeping the cursor at the end
                val str = s.toString().phoneStyle
                // setText fires afterTextChanged again, and this check ends that second pass once
                // phoneStyle returns the text unchanged, so the listener does not loop.
                if (s.toString() != str) {
                    phoneNumberEditText.setText(str)
                    phoneNumberEditText.setSelection(str.length)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })

        registrationTextView.setOnClickListener(this)

        loginTextView.setOnClickListener(this)
        forgotButton.setOnClickListener(this)

        // With no extra, getPhoneNumber returns null and the field stays empty, and onClick strips
        // the '+' added here again.
        val phoneNumber = getPhoneNumber()
        phoneNumber?.let {
            phoneNumberEditText.setText("+$it")
        }
    }

    override fun onClick(view: View) {
        when (view) {
            registrationTextView -> {
                openRegistrationActivity()
            }
            loginTextView -> {
                // Removes the display formatting, so '+12 345' becomes '12345', and login sends
                // this with no length check.
                val phone = phoneNumberEditText.text.toString().replace("+", "").replace(" ", "")
                val password = passwordEditText.text.toString()
                presenter.login(phone, password)
            }
            forgotButton -> {
                val phone = phoneNumberEditText.text.toString().replace("+", "").replace(" ", "")
                // Restore needs exactly 12 characters after stripping, and any other length shows
                // a toast without calling the presenter.
                if (phone.length != 12) {
                    makeErrorToast(R.string.enter_your_phone, Toast.LENGTH_SHORT)
                } else {
                    presenter.restorePassword(phone)
                }
            }
        }
    }

    override fun onLoadingLogin() {
        showProgressDialog()
    }

    override fun onErrorLogin() {
        cancelProgressDialog()
        makeErrorToast(R.string.login_error, Toast.LENGTH_SHORT)
    }

    override fun onSuccessLogin(loginResponse: LoginResponse) {
        cancelProgressDialog()

        // The dialog is already cancelled here, so the 200 ms wait before opening the main screen
        // runs with no progress shown.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            openMainActivity()
        }, 200)
    }

    override fun onLoadingRestore() {
        showProgressDialog()
    }

    override fun onErrorRestore() {
        cancelProgressDialog()
    }

    override fun onSuccessRestore() {
        // The number is read when this callback runs, not when restore was asked for, so edits
        // made in between are what the SMS screen gets; the dialog stays up until the 200 ms delay
        // ends.
        val phoneNumber = phoneNumberEditText.text.toString().replace("+", "").replace(" ", "")
        Handler(Looper.getMainLooper()).postDelayed({
            cancelProgressDialog()
            openSmsActivity(phoneNumber)
        }, 200)
    }

    /**
     * Returns null when the launching intent has no phone_number extra.
     */
    fun getPhoneNumber(): String? {
        return intent.getStringExtra(BUNDLE_KEY_PHONE_NUMBER)
    }
}
