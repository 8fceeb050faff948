/*
 * Collects a six-digit SMS code through six single-character fields and sends it, with the phone
 * number from the launch intent, to SmsPresenter for login. Typing moves focus forward, and
 * backspace on an empty field moves it back. Filling the sixth field builds the code and calls the
 * presenter. The presenter answers through the SmsView callbacks, which show or hide the progress
 * dialog, show an error toast, or open the main screen.
 */
package uz.orzon.ui.auth.sms

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import moxy.presenter.InjectPresenter
import uz.orzon.R
import uz.orzon.extensions.makeErrorToast
import uz.orzon.extensions.openMainActivity
import uz.orzon.models.auth.LoginResponse
import uz.orzon.ui.base.OrzonBaseActivity

class SmsActivity : OrzonBaseActivity(), SmsView, TextWatcher, View.OnKeyListener {

    @InjectPresenter
    lateinit var presenter: SmsPresenter

    /**
     * The six code fields in order, first to sixth; both the focus order and the code string
     * follow this order. They are set in setupViews, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editText1: EditText
    lateinit var editText2: EditText
    lateinit var editText3: EditText
    lateinit var editText4: EditText
    lateinit var editText5: EditText
    lateinit var editText6: EditText


    override fun setupToolbar() {
        toolbar.setBackgroundResource(R.color.colorTransparent)
        toolbarBackImageView.visibility = View.VISIBLE
    }

    override fun setupViews() {
        editText1 = findViewById(R.id.edit_text_1)
        editText2 = findViewById(R.id.edit_text_2)
        editText3 = findViewById(R.id.edit_text_3)
        editText4 = findViewById(R.id.edit_text_4)
        editText5 = findViewById(R.id.edit_text_5)
        editText6 = findViewById(R.id.edit_text_6)

        // One watcher serves all six fields, so afterTextChanged finds the changed field by
        // checking which one has focus.
        editText1.addTextChangedListener(this)
        editText2.addTextChangedListener(this)
        editText3.addTextChangedListener(this)
        editText4.addTextChangedListener(this)
        editText5.addTextChangedListener(this)
        editText6.addTextChangedListener(this)

        // Touches are consumed so focus moves only through typing and backspace
        editText1.setOnTouchListener { _, _ -> true }
        editText2.setOnTouchListener { _, _ -> true }
        editText3.setOnTouchListener { _, _ -> true }
        editText4.setOnTouchListener { _, _ -> true }
        editText5.setOnTouchListener { _, _ -> true }
        editText6.setOnTouchListener { _, _ -> true }

        // One key listener serves all six fields and handles backspace moving focus back.
        editText1.setOnKeyListener(this)
        editText2.setOnKeyListener(this)
        editText3.setOnKeyListener(this)
        editText4.setOnKeyListener(this)
        editText5.setOnKeyListener(this)
        editText6.setOnKeyListener(this)

        editText1.requestFocus()
    }

    override fun onResume() {
        super.onResume()
        // Focus returns to the first field on every resume, whichever field held it before.
        editText1.requestFocus()
    }

    override fun afterTextChanged(s: Editable) {
        // Empty text, as after a deletion, never moves focus.
        if (s.toString().isNotEmpty()) {
            when {
                editText1.isFocused -> editText2.requestFocus()
                editText2.isFocused -> editText3.requestFocus()
                editText3.isFocused -> editText4.requestFocus()
                editText4.isFocused -> editText5.requestFocus()
                editText5.isFocused -> editText6.requestFocus()
                // Each time the sixth field gets nonempty text, the six values are joined and
                // login is sent again; fields holding 4,0,7,1,9,2 give the code "407192".
                editText6.isFocused -> {
                    val smsCode = "${editText1.text}${editText2.text}${editText3.text}${editText4.text}${editText5.text}${editText6.text}"
                    presenter.login(getPhoneNumber(), smsCode)
                }
            }
        }
    }

    override fun onKey(v: View, keyCode: Int, event: KeyEvent?): Boolean {
        // The event action is not checked, so this runs for every key event that carries the
        // delete code.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (!editText1.isFocused) {
                when {
                    // Focus moves back only when the focused field is already empty; the first
                    // field has no earlier field and is excluded above.
                    editText2.isFocused -> if (editText2.text.toString().isEmpty()) editText1.requestFocus()
                    editText3.isFocused -> if (editText3.text.toString().isEmpty()) editText2.requestFocus()
                    editText4.isFocused -> if (editText4.text.toString().isEmpty()) editText3.requestFocus()
                    editText5.isFocused -> if (editText5.text.toString().isEmpty()) editText4.requestFocus()
                    editText6.isFocused -> if (editText6.text.toString().isEmpty()) editText5.requestFocus()
                }
            }
        }
        // Returning false leaves the event unconsumed, so the field still applies its own delete.
        return false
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
        // The progress dialog is dismissed first, and the main screen opens 200 ms later on the
        // main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            openMainActivity()
        }, 200)
    }

    override fun getLayoutResourcesId(): Int {
        return R.layout.activity_sms
    }

    companion object {
        /**
         * The launching screen must use this intent extra key to pass the phone number.
         */
        val BUNDLE_KEY_PHONE_NUMBER = "phone_number"
    }


    override fun onClick(v: View) {

    }

    fun getPhoneNumber(): String {
        // The !! throws NullPointerException when the intent has no such extra.
        return intent.getStringExtra(BUNDLE_KEY_PHONE_NUMBER)!!
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
