/*
 * Shows the presenter's payment methods as a selectable list that ends in a bonus row, and exposes
 * the chosen method and bonus amount to its host. onCreatedView builds the adapter, wires its
 * clicks and starts the load. The presenter's success callback then fills the adapter from
 * presenter state. The presenter owns selectedPaymentMethod and bonusAmount and the adapter keeps
 * copies of both, so every change is written to both and then followed by a rebind. Tapping the
 * bonus row opens BuyBonusActivity for a result, and onActivityResult stores the amount it
 * returns.
 */
package uz.orzon.ui.buy.payment_method

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import moxy.presenter.InjectPresenter

import uz.orzon.R
import uz.orzon.models.buy.PaymentMethod
import uz.orzon.ui.base.BaseFragment
import uz.orzon.ui.buy.bonus.BuyBonusActivity
import uz.simple.base.ui.recyclerview.OnItemClickListener

class BuyPaymentMethodFragment : BaseFragment(), BuyPaymentMethodView {

    @InjectPresenter
    lateinit var presenter: BuyPaymentMethodPresenter

    lateinit var paymentMethodsAdapter: PaymentMethodsAdapter

    lateinit var progressBar: ProgressBar
    lateinit var recyclerView: RecyclerView

    override fun getLayoutId(): Int = R.layout.fragment_buy_payment_methods

    override fun onCreatedView(view: View) {
        progressBar = view.findViewById(R.id.prrogress_bar)
        recyclerView = view.findViewById(R.id.recycler_view)

        paymentMethodsAdapter = PaymentMethodsAdapter(recyclerView)
        // Items are typed Any because the list mixes PaymentMethod objects with one placeholder
        // string, and any non-PaymentMethod item is treated as the bonus row.
        paymentMethodsAdapter.onItemClickListener = object : OnItemClickListener<Any> {
            override fun onItemClick(recyclerView: RecyclerView, item: Any, position: Int) {
                if (item is PaymentMethod) {
                    presenter.selectedPaymentMethod = item
                    paymentMethodsAdapter.selectedPaymentMethod = item
                    // Rebinding every row hides the old selection's indicator and shows the new
                    // one.
                    paymentMethodsAdapter.notifyDataSetChanged()
                } else {
                    // The trailing non-method item opens the bonus screen
                    val intent = Intent(activity, BuyBonusActivity::class.java)
                    startActivityForResult(intent, REQUEST_CODE_BONUS)
                }

            }
        }

        // Loading starts only after the adapter exists, since onSuccessPaymentMethods writes into
        // it.
        presenter.getPaymentMethodList()
    }

    override fun onClick(v: View) {
    }

    override fun onLoadingPaymentMethods() {
    }

    override fun onErrorPaymentMethods(throwable: Throwable) {
        progressBar.visibility = View.INVISIBLE
    }

    override fun onSuccessPaymentMethods() {
        progressBar.visibility = View.INVISIBLE

        paymentMethodsAdapter.selectedPaymentMethod = presenter.selectedPaymentMethod
        // A recreated view shows the bonus amount that the presenter kept.
        paymentMethodsAdapter.bonusAmount = presenter.bonusAmount
        // Extra placeholder item at the end is shown as the bonus row
        val paymentMethodList = presenter.paymentMethodlist.plus(listOf(""))
        paymentMethodsAdapter.onSuccess(paymentMethodList)
    }

    val selectedPaymentMethod: PaymentMethod?
        get() = presenter.selectedPaymentMethod

    val bonusAmount: Long
        get() = presenter.bonusAmount

    /**
     * Holds a string resource id for the missing-selection message, or null once a method is
     * chosen, so null means the step is complete.
     */
    val nextError: Int?
        get() = if (presenter.selectedPaymentMethod == null) {
            R.string.choose_payment_method
        } else {
            null
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled bonus screen leaves the stored amount unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_CODE_BONUS) {
            // A missing result intent or extra gives 0, which the bonus row then hides.
            val bonusAmount = data?.getLongExtra(BuyBonusActivity.RESPONSE_AMOUNT, 0L) ?: 0L
            paymentMethodsAdapter.bonusAmount = bonusAmount
            presenter.bonusAmount = bonusAmount
            paymentMethodsAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        val REQUEST_CODE_BONUS = 100

        fun newInstance(): BuyPaymentMethodFragment {
            return BuyPaymentMethodFragment()
        }
    }

}
