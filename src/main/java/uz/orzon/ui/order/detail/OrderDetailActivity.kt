/*
 * Shows one order's details. The order id comes from the launching intent, the presenter fetches
 * the order, and the view callbacks fill the product and status lists, the text fields and the pay
 * and repeat buttons. setupViews binds every view before it asks the presenter to load, so the
 * success callback can rely on those lateinit fields. That callback reads the result from
 * presenter.order rather than from a parameter. The pay button opens a payment screen whose result
 * code shows a toast, and the repeat button asks for confirmation, then copies the order's
 * products into the cart and opens the cart.
 */
package uz.orzon.ui.order.detail

import android.app.AlertDialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import uz.orzon.R
import uz.orzon.databinding.ActivityOrderBinding
import uz.orzon.extensions.amountStyle
import uz.orzon.extensions.openCartListActivity
import uz.orzon.extensions.openPaymentWebActivity
import uz.orzon.extensions.openSplashActivity
import uz.orzon.models.order.Order
import uz.orzon.models.order.OrderStatusType
import uz.orzon.ui.base.OrzonBaseActivity
import uz.orzon.ui.order.detail.view.OrderStatusView
import uz.orzon.ui.payment.PaymentWebActivity

class OrderDetailActivity : OrzonBaseActivity(), OrderDetailView, View.OnClickListener {

    companion object {
        /**
         * Intent extra key holding the order id as an Int; orderId below reads it.
         */
        val BUNDLE_KEY_ORDER_ID = "order"
        /**
         * Passed to openPaymentWebActivity and matched again in onActivityResult to recognise the
         * payment result.
         */
        val REQUEST_CODE_PAYMENT = 100
    }

    @InjectPresenter
    lateinit var presenter: OrderDetailPresenter

    /**
     * Builds the presenter with orderId already set, so the getOrderDetail call at the end of
     * setupViews requests the right order.
     */
    @ProvidePresenter
    fun providerPresenter(): OrderDetailPresenter {
        val presenter = OrderDetailPresenter()
        presenter.orderId = orderId
        return presenter
    }

    lateinit var binding: ActivityOrderBinding

    lateinit var orderStatusView: OrderStatusView
    lateinit var recyclerView: RecyclerView
    lateinit var orderProductListAdapter: OrderProductListAdapter

    lateinit var scrollView: ScrollView
    lateinit var progressBar: ProgressBar
    lateinit var addressTextView: TextView
    lateinit var numberTextView: TextView
    lateinit var amountTextView: TextView
    lateinit var dateTextView: TextView
    lateinit var statusTextView: TextView
    lateinit var payButton: Button
    lateinit var repeatButton: Button

    lateinit var statusRecyclerView: RecyclerView
    lateinit var orderStatusListAdapter: OrderStatusListAdapter

    /**
     * Reads the extra on every access; a missing extra yields 0, and that 0 is then sent as the
     * order id.
     */
    val orderId: Int
        get() = intent.getIntExtra(BUNDLE_KEY_ORDER_ID, 0)

    override fun getLayoutResourcesId() = R.layout.activity_order

    override fun setupToolbar() {
        // Filled from the intent's orderId, so the title is correct before the order has loaded.
        toolbarTitleTextView.text = String.format(getString(R.string.order_number_template), orderId)
        toolbarBackImageView.setOnClickListener { onBackPressed() }
    }

    override fun setupViews() {
        orderStatusView = findViewById<OrderStatusView>(R.id.order_status_view)

        recyclerView = findViewById(R.id.recycler_view)
        orderProductListAdapter = OrderProductListAdapter(recyclerView)

        statusRecyclerView = findViewById(R.id.recycler_view_status_list)
        orderStatusListAdapter = OrderStatusListAdapter(statusRecyclerView)

        addressTextView = findViewById(R.id.text_view_address)
        numberTextView = findViewById(R.id.text_view_order_number)
        amountTextView = findViewById(R.id.text_view_total_amount)
        dateTextView = findViewById(R.id.text_view_date)
        statusTextView = findViewById(R.id.text_view_status)
        progressBar = findViewById(R.id.progress_bar)
        scrollView = findViewById(R.id.scroll_view)
        payButton = findViewById(R.id.button_pay)
        repeatButton = findViewById(R.id.repeat_button)

        payButton.setOnClickListener(this)
        repeatButton.setOnClickListener(this)
        // Must stay after the bindings above, because the loading and success callbacks touch
        // those views.
        presenter.getOrderDetail()
    }

    override fun onClick(v: View) {
        when (v) {
            payButton -> {
                // Null links are passed on as empty strings, and the request code lets
                // onActivityResult pick out this screen's result.
                openPaymentWebActivity(
                        REQUEST_CODE_PAYMENT,
                        presenter.order.payLink ?: "",
                        presenter.order.successLink ?: "",
                        presenter.order.errorLink ?: "")
            }

            repeatButton -> {
                showRepeatDialog()
            }
        }
    }

    fun showRepeatDialog() {
        AlertDialog.Builder(this)
                .setTitle(R.string.repeat_order)
                .setMessage(R.string.do_you_want_repeat_order)
                .setPositiveButton(R.string.ok) { _, _ -> presenter.addOrderProductsToCart() }
                .setNegativeButton(R.string.no, null)
                .create()
                .show()
    }

    override fun onLoadingOrderDetail() {
        progressBar.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the content's space in the layout while the progress
        // bar shows.
        scrollView.visibility = View.INVISIBLE
    }

    override fun onErrorOrderDetail(throwable: Throwable) {
        progressBar.visibility = View.INVISIBLE
    }

    override fun onSuccessOrderDetail() {
        // The presenter assigns order just before calling this method, so it is initialised here.
        val order = presenter.order

        // A null product list is shown as an empty list.
        orderProductListAdapter.onSuccess(order.productList ?: listOf())

        numberTextView.text = order.id.toString()
        amountTextView.text = order.price.amountStyle
        dateTextView.text = order.date
        statusTextView.setText(order.status.getName())
        orderStatusView.setStatus(order.status)
        addressTextView.text = order.address

        this.buildStatuslist(order)
        progressBar.visibility = View.INVISIBLE
        scrollView.visibility = View.VISIBLE
        // All three conditions must hold: for example, an online order with a non-empty payLink
        // that is already paid hides the button, and so does an unpaid order that is not online.
        if (order.payLink.isNullOrEmpty().not() &&
                order.isPayed().not() &&
                order.isOnline
        ) {
            payButton.visibility = View.VISIBLE
        } else {
            payButton.visibility = View.GONE
        }

        // Codes are compared, so only an order whose status code matches FINISHED offers the
        // repeat action.
        if (order.status.code == OrderStatusType.FINISHED.code) {
            repeatButton.visibility = View.VISIBLE
        } else {
            repeatButton.visibility = View.GONE
        }
    }

    override fun onLoadingOrderRepeat() {
        showProgressDialog()
    }

    override fun onErrorOrderRepeat(throwable: Throwable) {
        cancelProgressDialog()
    }

    override fun onSuccessOrderRepeat() {
        cancelProgressDialog()
        // Waits 300 ms on the main thread after closing the progress dialog before opening the
        // cart.
        Handler(Looper.getMainLooper()).postDelayed({
            openCartListActivity()
        }, 300)
    }

    fun buildStatuslist(order: Order) {
        // indexOfFirst gives -1 when no entry is selected, while a null history gives 0; for
        // example, with three entries and the second one selected, the position is 1.
        val selectedPosition = order.statusHistoryList?.indexOfFirst { it.selected } ?: 0

        // Set before onSuccess, so the adapter already has the position when it receives the list.
        orderStatusListAdapter.selectedPosition = selectedPosition
        orderStatusListAdapter.onSuccess(order.statusHistoryList ?: listOf())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the payment screen are handled, and result codes other than the two
        // below show nothing.
        if (requestCode == REQUEST_CODE_PAYMENT) {
            if (resultCode == PaymentWebActivity.RESPONSE_PAY_SUCCESS) {
                Toast.makeText(this, "SUCCESS", Toast.LENGTH_SHORT).show()
            } else if (resultCode == PaymentWebActivity.RESPONSE_PAY_ERROR) {
                Toast.makeText(this, "ERROR", Toast.LENGTH_SHORT).show()

            }
        }
    }

    override fun onBackPressed() {
        // When this is the only activity in its task, back opens the splash screen instead of
        // finishing the last screen.
        if (isTaskRoot) {
            openSplashActivity()
        } else super.onBackPressed()
    }
}
