/*
 * Shows the order confirmation screen, built from an OrderAddingModel read from the launching
 * intent and from ProductDatabase.cartProductList, and loads gift products through the presenter.
 * Pressing apply first adds a gift when the presenter holds gift products, and onSuccessAddGift
 * then places the order; with no gifts the order is placed at once. After the order is added, its
 * details are fetched and a success dialog that cannot be cancelled is shown. The payment button
 * in that dialog appears only for an online order that is unpaid and has a pay link. The loading
 * callbacks for the order, gift and detail requests open a progress dialog, and the error and
 * final success paths close it.
 */
package uz.orzon.ui.buy.confirm

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import uz.orzon.R
import uz.orzon.database.ProductDatabase
import uz.orzon.extensions.amountStyle
import uz.orzon.extensions.bigDecimal
import uz.orzon.extensions.openBrowser
import uz.orzon.extensions.openMainActivity
import uz.orzon.models.buy.DeliveryMethod
import uz.orzon.models.buy.PaymentMethod
import uz.orzon.models.gift.GiftProductListResponse
import uz.orzon.models.order.Order
import uz.orzon.models.order.OrderAddResponse
import uz.orzon.models.order.OrderAddingModel
import uz.orzon.models.product.Product
import uz.orzon.ui.base.OrzonBaseActivity
import uz.simple.base.ui.recyclerview.OnItemClickListener

class BuyConfirmActivity : OrzonBaseActivity(), BuyConfirmView {

    /**
     * All views are lateinit and bound in setupViews, so reading one before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var giftRecyclerView: RecyclerView
    lateinit var productsAdapter: BuyConfirmProductsAdapter
    lateinit var giftsAdapter: BuyConfirmGiftsAdapter

    lateinit var paymentMethodTextView: TextView
    lateinit var addressTextView: TextView
    lateinit var commentTextView: TextView
    lateinit var deliveryAmountTextView: TextView
    lateinit var productsAmountTextView: TextView
    lateinit var bottomTotalAmountTextView: TextView
    lateinit var totalAmountTextView: TextView
    lateinit var economAmountTextView: TextView
    lateinit var deliveryMethodTextView: TextView
    lateinit var deliveryMethodDescriptionTextView: TextView
    lateinit var applyButton: Button
    lateinit var giftTextView: TextView
    lateinit var economAmountLinearLayout: LinearLayout
    lateinit var giftLinearLayout: LinearLayout
    lateinit var bonusAmountTextView: TextView

    @InjectPresenter
    lateinit var presenter: BuyConfirmPresenter

    @ProvidePresenter
    fun providerPresenter(): BuyConfirmPresenter {
        // The presenter gets the activity's orderAddingModel, which is read from the intent, so
        // the intent must carry BUNDLE_KEY_ADDING_MODEL before Moxy calls this through the binder.
        return BuyConfirmPresenter().apply { orderAddingModel = this@BuyConfirmActivity.orderAddingModel }
    }

    override fun setupToolbar() {
        toolbarTitleTextView.setText(R.string.order_confirmation)
    }

    override fun setupViews() {
        giftTextView = findViewById(R.id.gift_text_view)
        paymentMethodTextView = findViewById(R.id.text_view_payment_method)
        addressTextView = findViewById(R.id.text_view_address)
        commentTextView = findViewById(R.id.text_view_comment)
        deliveryAmountTextView = findViewById(R.id.text_view_delivery_amount)
        productsAmountTextView = findViewById(R.id.text_view_products_amount)
        bottomTotalAmountTextView = findViewById(R.id.text_view_total_amount_bottom)
        economAmountTextView = findViewById(R.id.text_view_economy_amount)
        deliveryMethodTextView = findViewById(R.id.text_view_delivery_method)
        deliveryMethodDescriptionTextView = findViewById(R.id.text_view_delivery_method_description)
        recyclerView = findViewById(R.id.recycler_view)
        giftRecyclerView = findViewById(R.id.gift_recycler_view)
        applyButton = findViewById(R.id.button_apply)
        economAmountLinearLayout = findViewById(R.id.linear_layout_economy)
        giftLinearLayout = findViewById(R.id.gift_linear_layout)
        totalAmountTextView = findViewById(R.id.text_view_total_amount)
        bonusAmountTextView = findViewById(R.id.text_view_bonus_amount)

        // Only a price of exactly zero shows the free string; any other value, even a negative
        // one, is formatted as an amount.
        val deliveryAmount = if (deliveryMethod.price != 0L) {
            String.format(getString(R.string.amount_template),
                deliveryMethod.price.amountStyle
            )
        } else {
            getString(R.string.free)
        }

        // Each line is its quantity times the sale price, as the cart and the total count it.
        val productAmount = ProductDatabase.cartProductList.sumOf {
            (it.quantity * it.priceWithSale.bigDecimal).toDouble()
        }

        // This is the same sum at the undiscounted price, and the difference from productAmount is
        // the saving: 2 items at price 30000 with sale price 25000 give 60000 − 50000 = 10000.
        val totalAmount = ProductDatabase.cartProductList.sumOf {
            (it.quantity * it.price.bigDecimal).toDouble()
        }

        // The economy row is hidden unless the saving is positive, and toLong drops any fraction
        // of the shown saving.
        if (totalAmount - productAmount > 0) {
            economAmountTextView.text = String.format(getString(R.string.amount_template),
                (totalAmount - productAmount).toLong().amountStyle
            )
        } else {
            economAmountLinearLayout.visibility = View.GONE
        }

        deliveryMethodTextView.text = deliveryMethod.name
        deliveryMethodDescriptionTextView.text = deliveryMethod.description
        paymentMethodTextView.text = paymentMethod.name
        addressTextView.text = address
        commentTextView.text = comment
        deliveryAmountTextView.text = deliveryAmount
        bonusAmountTextView.text = String.format(
            getString(R.string.amount_template),
            bonusAmount.amountStyle
        )
        productsAmountTextView.text = String.format(
            getString(R.string.amount_template),
            productAmount.toLong().amountStyle
        )

        calculateTotalAmount()

        productsAdapter = BuyConfirmProductsAdapter(recyclerView)
        productsAdapter.onSuccess(ProductDatabase.cartProductList)

        giftsAdapter = BuyConfirmGiftsAdapter(giftRecyclerView)
        // A tap changes the selection only when canAllGiftAdd is false, and otherwise it is
        // ignored. Presenter and adapter both keep the id, so the requested gift and the
        // highlighted row agree, and notifyDataSetChanged redraws every row.
        giftsAdapter.onItemClickListener = object : OnItemClickListener<Product> {
            override fun onItemClick(recyclerView: RecyclerView, item: Product, position: Int) {
                if (!presenter.canAllGiftAdd) {
                    presenter.selectedGiftProductId = item.id
                    giftsAdapter.selectedProductId = item.id
                    giftsAdapter.notifyDataSetChanged()
                }
            }
        }

        // The activity is the listener, and onClick dispatches by view identity.
        applyButton.setOnClickListener(this)

        // Results arrive in the gift list callbacks; the loading and error ones do nothing, so a
        // failed load leaves the gift section untouched.
        presenter.getGiftProducts()
    }

    override fun onClick(view: View) {
        when (view) {
            applyButton -> {
                // With a non-empty gift list the gift goes first and the order follows in
                // onSuccessAddGift; otherwise the order is placed directly with the model's
                // fields.
                if (presenter.giftProductList.isNotEmpty()) {
                    presenter.addGift()
                } else {
                    presenter.addOrder(deliveryMethod, paymentMethod, comment, address, name, phone)
                }
            }
        }
    }

    override fun onErrorGiftList() {
    }

    override fun onLoadingGiftList() {
    }

    override fun onLoadingAddOrder() {
        showProgressDialog()
    }

    /**
     * Only the progress dialog is closed, so the buyer can press apply again.
     */
    override fun onErrorAddOrder(throwable: Throwable) {
        cancelProgressDialog()
    }

    /**
     * The progress dialog is not closed here; the order detail callbacks close it.
     */
    override fun onSuccessAddOrder(elem: OrderAddResponse) {
        presenter.getOrderDetail(elem.orderId)
    }

    /**
     * Заказ добавлен
     */
    fun showSuccessDialog(elem: Order) {
        // The transparent window lets the layout draw its own background. Because the dialog
        // cannot be cancelled, back and outside taps do nothing, and the close image, which opens
        // the main activity, is the way out.
        Dialog(this).apply {
            window?.setBackgroundDrawableResource(android.R.color.transparent)

            setContentView(R.layout.dialog_buy_success)
            setCancelable(false)

            findViewById<ImageView>(R.id.image_view_close).setOnClickListener {
                openMainActivity()
                cancel()
            }

            findViewById<Button>(R.id.button_pay).apply {
                // The button is hidden if the pay link is null or empty, if the order is paid, or
                // if it is not online. All three checks must pass for it to show.
                if (elem.payLink.isNullOrEmpty() || elem.isPayed() || !elem.isOnline) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                }
            }.setOnClickListener {
                // The button is hidden when payLink is null, so the empty fallback only satisfies
                // the String type.
                openBrowser(elem.payLink ?: "")
            }

            show()
        }
    }

    override fun onLoadingOrderDetail() {
        showProgressDialog()
    }

    /**
     * The order is placed even when its details fail to load, so the success dialog still shows,
     * with no payment to offer, and the buyer is not left to place it again.
     */
    override fun onErrorOrderDetail() {
        cancelProgressDialog()
        showSuccessDialog(Order())
    }

    override fun onSuccessOrderDetail(elem: Order) {
        // Both the progress close and the success dialog run 300 ms later on the main looper, and
        // the posted runnable keeps a reference to the activity until then.
        Handler(Looper.getMainLooper()).postDelayed({
            cancelProgressDialog()
            showSuccessDialog(elem)
        }, 300)
    }

    override fun onSuccessGiftList(elem: GiftProductListResponse) {
        // A null or empty list leaves the gift section as the layout defines it and sets no
        // selection.
        if (!elem.products.isNullOrEmpty()) {
            giftLinearLayout.visibility = View.VISIBLE
            // When gifts are not for everyone, the first product is preselected in both presenter
            // and adapter, so a gift is chosen before any tap.
            if (!elem.isForAll) {
                presenter.selectedGiftProductId = elem.products?.firstOrNull()
                    ?.id
                giftsAdapter.selectedProductId = elem.products?.firstOrNull()
                    ?.id
            }
            if (elem.isForAll) {
                giftTextView.setText(R.string.gifts_for_you)
            } else {
                giftTextView.setText(R.string.choose_gift)
            }
            giftsAdapter.onSuccess(elem.products ?: emptyList())
        }
    }

    override fun onLoadingAddGift() {
        showProgressDialog()
    }

    override fun onErrorAddGift() {
        cancelProgressDialog()
    }

    /**
     * The returned gift list is not used; the order is placed with the same fields as the direct
     * path.
     */
    override fun onSuccessAddGift(elem: GiftProductListResponse) {
        presenter.addOrder(deliveryMethod, paymentMethod, comment, address, name, phone)
    }

    /**
     * This total uses priceWithSaleForTotal, the unit price rounded as in the cart. For example,
     * items 50000, bonus 5000 and delivery 10000 give 55000.
     */
    fun calculateTotalAmount() {
        // Each item's priceWithSaleForTotal is summed as BigDecimal, the bonus is subtracted, and
        // the result becomes a Double. The delivery price is then added and toLong truncates the
        // sum, and both total views get the same value.
        val totalAmount = ProductDatabase.cartProductList
            .sumOf { it.priceWithSaleForTotal.bigDecimal }
            .subtract(bonusAmount.toBigDecimal()).toDouble()
        totalAmountTextView.text = String.format(
            getString(R.string.amount_template),
            (deliveryMethod.price + totalAmount).toLong().amountStyle
        )
        bottomTotalAmountTextView.text = String.format(
            getString(R.string.amount_template),
            (deliveryMethod.price + totalAmount).toLong().amountStyle
        )
    }

    companion object {

        /**
         * This is the intent extra key; its value must be a Serializable OrderAddingModel for the
         * cast in orderAddingModel to succeed.
         */
        val BUNDLE_KEY_ADDING_MODEL = "adding_model"
    }

    /**
     * Each of these getters goes through orderAddingModel, which reads the intent extra on every
     * call.
     */
    val name: String get() = orderAddingModel.name
    val address: String get() = orderAddingModel.address
    val comment: String get() = orderAddingModel.comment
    val phone: String get() = orderAddingModel.phone
    val paymentMethod: PaymentMethod get() = orderAddingModel.paymentMethod
    val deliveryMethod: DeliveryMethod get() = orderAddingModel.deliveryMethod
    /**
     * A null bonus counts as 0, so the totals subtract nothing.
     */
    val bonusAmount: Long get() = orderAddingModel.bonusAmount ?: 0L
    val coupon: String? get() = orderAddingModel.coupon

    val orderAddingModel: OrderAddingModel
        get() {
            // A missing extra or one of another type makes this non-null cast throw.
            return intent.getSerializableExtra(BUNDLE_KEY_ADDING_MODEL) as OrderAddingModel
        }

    override fun getLayoutResourcesId() = R.layout.activity_buy_confirm
}
