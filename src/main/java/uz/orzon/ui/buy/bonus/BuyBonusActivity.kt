/*
 * Screen where the user enters how many bonus points to pay with. The activity asks the presenter
 * to load the profile and shows its bonus balance once the load succeeds. The next button checks
 * the typed amount against that balance and hands it back to the calling screen. Until the load
 * succeeds presenter.profile is null, so the limit is 0 and any positive amount is rejected.
 */
package uz.orzon.ui.buy.bonus

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import moxy.presenter.InjectPresenter
import uz.orzon.R
import uz.orzon.extensions.amountStyle
import uz.orzon.extensions.makeErrorToast
import uz.orzon.ui.base.OrzonBaseActivity

class BuyBonusActivity : OrzonBaseActivity(), BuyBonusView {

    companion object {
        /**
         * Intent extra key under which the chosen amount is returned as a Long.
         */
        val RESPONSE_AMOUNT = "response_amount"
    }

    @InjectPresenter
    lateinit var presenter: BuyBonusPresenter

    lateinit var totalAmountTextView: TextView
    lateinit var amountEditText: EditText
    lateinit var nextButton: Button

    override fun getLayoutResourcesId(): Int = R.layout.activity_buy_bonus

    override fun setupToolbar() {
        toolbarTitleTextView.setText(R.string.pay_with_bonus)
    }

    override fun setupViews() {
        amountEditText = findViewById(R.id.edit_text_amount)
        totalAmountTextView = findViewById(R.id.text_view_total_amount)
        nextButton = findViewById(R.id.button_next)
        nextButton.setOnClickListener(this)
        // The load starts only after the views are assigned, because onSuccessProfile writes to
        // totalAmountTextView.
        presenter.loadProfile()
    }

    override fun onClick(v: View) {
        when (v) {
            nextButton -> {
                // Spaces are stripped before parsing, so "1 500" becomes 1500; empty or
                // non-numeric text becomes 0, which always passes the balance check.
                val number: Long = amountEditText.text.toString().replace(" ", "").toLongOrNull() ?: 0L
                // The requested amount may not exceed the available bonus balance
                if (number > (presenter.profile?.bonusPrice?.toLong() ?: 0L)) {
                    makeErrorToast(R.string.bonuses_error, Toast.LENGTH_SHORT)
                    return
                }
                // The caller receives RESULT_OK with the amount, which can be 0.
                Intent().apply {
                    putExtra(RESPONSE_AMOUNT, number)
                }.also { response -> setResult(Activity.RESULT_OK, response) }
                finish()
            }
        }
    }

    override fun onLoadingProfile() {

    }

    override fun onErrorProfile(throwable: Throwable) {

    }

    override fun onSuccessProfile() {
        // This relies on the presenter storing the profile before it calls this method; otherwise
        // the !! would throw.
        totalAmountTextView.text = String.format(getString(R.string.amount_template), presenter.profile!!.bonusPrice.toLong().amountStyle)
    }

}
