/*
 * Runs the shopping cart screen. It shows the presenter's cart product list, totals it, enforces a
 * minimum order amount, checks a promo code and opens checkout. Adapter and button actions go to
 * the presenter, which reports back through the CartListView callbacks, with a loading, success
 * and error callback for each operation. The presenter owns cartProductList, minPrice and
 * promocode, and the fragment only reads them and redraws. onCreatedView must run before anything
 * else, because it binds every lateinit view and starts the first load.
 */
package uz.orzon.ui.cart.fragment

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.math.BigDecimal
import java.math.RoundingMode

import moxy.presenter.InjectPresenter

import uz.orzon.R
import uz.orzon.databinding.FragmentCartListBinding
import uz.orzon.extensions.amountStyle
import uz.orzon.extensions.bigDecimal
import uz.orzon.extensions.makeErrorToast
import uz.orzon.extensions.makeWarningToast
import uz.orzon.extensions.openBuyActivity
import uz.orzon.models.cart.CartProduct
import uz.orzon.models.cart.PromocodeCheckResponse
import uz.orzon.ui.base.BaseFragment
import uz.orzon.ui.base.OrzonBaseActivity
import uz.orzon.ui.cart.CartListAdapter
import uz.orzon.ui.cart.CartListPresenter
import uz.orzon.ui.cart.CartListView

class CartListFragment : BaseFragment(), CartListAdapter.OnCartActionListener, CartListView, View.OnClickListener {

    override fun getLayoutId() = R.layout.fragment_cart_list

    @InjectPresenter
    lateinit var presenter: CartListPresenter
    /**
     * Built in onCreatedView around recyclerView, and reports row actions back to this fragment
     * through onCartActionListener.
     */
    lateinit var cartListAdapter: CartListAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var binding: FragmentCartListBinding
    lateinit var promocodeEditText: EditText
    lateinit var promocodeImageView: ImageView
    lateinit var errorPromocodeTextView: TextView
    lateinit var emptyLinearLayout: LinearLayout
    lateinit var bottomLinearLayout: LinearLayout
    lateinit var applyButton: Button
    lateinit var totalAmountTextView: TextView
    /**
     * Keeps the handler from the last updateCart call so that a pending redraw can be cancelled.
     * It is null until updateCart first runs.
     */
    var handler: Handler? = null
    lateinit var minAmountTextView: TextView
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    override fun onCreatedView(view: View) {
        binding = FragmentCartListBinding.bind(view)
        minAmountTextView = view.findViewById(R.id.text_view_min_amount)
        emptyLinearLayout = view.findViewById(R.id.linear_layout_empty)
        bottomLinearLayout = view.findViewById(R.id.linear_layout_bottom)
        applyButton = view.findViewById(R.id.button_apply)
        totalAmountTextView = view.findViewById(R.id.text_view_total_amount)
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)
        promocodeEditText = view.findViewById(R.id.edit_text_promocode)
        promocodeImageView = view.findViewById(R.id.image_view_promocode)
        errorPromocodeTextView = view.findViewById(R.id.text_view_promocode_error)
        recyclerView = view.findViewById(R.id.recycler_view)
        cartListAdapter = CartListAdapter(recyclerView)
        cartListAdapter.onCartActionListener = this
        // The spinner started here is turned off again in onSuccessCartList or onErrorCartList.
        swipeRefreshLayout.setOnRefreshListener {
            presenter.refresh()
        }

        // The same text is set again in onSuccessCartList, so it follows presenter.minPrice after
        // each load.
        minAmountTextView.text = String.format(resources.getString(R.string.min_amount_template), presenter.minPrice.toLong().amountStyle)

        // Any edit clears and hides the previous check result and resets its colour to red, so an
        // "accepted" message never stays next to changed text.
        promocodeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                errorPromocodeTextView.text = ""
                errorPromocodeTextView.setTextColor(resources.getColor(R.color.colorRed))
                errorPromocodeTextView.visibility = View.INVISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        applyButton.setOnClickListener(this)
        promocodeImageView.setOnClickListener(this)

        // Starts loading the cart contents
        presenter.loadCartProductList()
    }

    override fun onClick(v: View) {
        // presenter.promocode is set only in onSuccessPromocode, so checkout receives whatever
        // code last passed a check.
        if (v == applyButton) {
            activity?.openBuyActivity(presenter.promocode)
        } else if (v == promocodeImageView) {
            // The input is trimmed, so a code of only spaces counts as empty and shows a toast
            // without calling the presenter.
            val promocodeString = promocodeEditText.text.toString().trim()
            if (promocodeString.isNotEmpty()) {
                presenter.checkPromocode(promocodeString)
            } else {
                makeErrorToast(R.string.input_promocode, Toast.LENGTH_SHORT)
            }
        }
    }

    /**
     * Adds up priceWithSaleForTotal over every cart product as a BigDecimal. It then shows the
     * total, switches between the empty and filled layouts, and shows the buy button only at or
     * above minPrice.
     */
    fun calculateTotalAmount() {
        var amount = BigDecimal(0.0)
        presenter.cartProductList.forEach {
            amount = amount.add(it.priceWithSaleForTotal.bigDecimal)
        }
        // setScale(2, DOWN) followed by toLong drops the fraction, so a sum of 12345.67 is
        // displayed as 12345.
        totalAmountTextView.text = String.format(getString(R.string.amount_template), amount.setScale(2, RoundingMode.DOWN).toLong().amountStyle)

        // An empty cart shows the placeholder and hides both the bottom bar and the promo row.
        if (presenter.cartProductList.isEmpty()) {
            emptyLinearLayout.visibility = View.VISIBLE
            bottomLinearLayout.visibility = View.GONE
            binding.promocodeLinearLayout.visibility = View.GONE
        } else {
            emptyLinearLayout.visibility = View.INVISIBLE
            bottomLinearLayout.visibility = View.VISIBLE
            binding.promocodeLinearLayout.visibility = View.VISIBLE
        }

        // Below the minimum order amount the buy button is hidden and the bar turns red
        if (amount.toDouble() < presenter.minPrice) {
            // The comparison uses the unrounded sum, so a total of 99.99 against a minPrice of 100
            // counts as below the minimum.
            minAmountTextView.visibility = View.VISIBLE
            applyButton.visibility = View.GONE
            bottomLinearLayout.setBackgroundColor(resources.getColor(R.color.colorRed))
        } else {
            minAmountTextView.visibility = View.GONE
            applyButton.visibility = View.VISIBLE
            bottomLinearLayout.setBackgroundResource(R.color.colorPrimary)
        }
    }

    /**
     * The add and remove actions only forward to the presenter. Their results come back in the
     * matching onSuccess or onError callbacks below.
     */
    override fun onAddCountToCart(cartProduct: CartProduct) {
        presenter.addCartProduct(cartProduct)
    }

    override fun onRemoveCountFromCart(cartProduct: CartProduct) {
        presenter.removeQuantityCartProduct(cartProduct)
    }

    override fun onRemoveFromCart(cartProduct: CartProduct) {
        presenter.removeCartProduct(cartProduct)
    }

    /**
     * Empties the adapter while a refresh runs; the real list is handed over in onSuccessCartList.
     */
    override fun onRefreshCartList() {
        cartListAdapter.onSuccess(emptyList())
    }

    /**
     * The spinner is stopped and the adapter given the fresh list before calculateTotalAmount
     * restores the layouts hidden in onLoadingCartList.
     */
    override fun onSuccessCartList() {
        minAmountTextView.text = String.format(resources.getString(R.string.min_amount_template), presenter.minPrice.toLong().amountStyle)
        swipeRefreshLayout.isRefreshing = false
        cartListAdapter.onSuccess(presenter.cartProductList)
        calculateTotalAmount()
    }

    /**
     * On failure the list already shown stays in place. Only the spinner stops and a toast
     * appears.
     */
    override fun onErrorCartList(throwable: Throwable) {
        swipeRefreshLayout.isRefreshing = false
        makeErrorToast(R.string.cart_load_error, Toast.LENGTH_SHORT)
    }

    /**
     * Hides the placeholder, the bottom bar and the promo row so none of them shows stale state.
     * calculateTotalAmount shows them again after success.
     */
    override fun onLoadingCartList() {
        emptyLinearLayout.visibility = View.INVISIBLE
        bottomLinearLayout.visibility = View.GONE
        binding.promocodeLinearLayout.visibility = View.GONE
        swipeRefreshLayout.isRefreshing = true
    }

    /**
     * Only the totals are recomputed here; unlike the remove callbacks, the adapter is not handed
     * the list again.
     */
    override fun onSuccessAddProduct() {
        calculateTotalAmount()
    }

    /**
     * After the warning, updateCart redraws the rows from the adapter's current data.
     */
    override fun onErrorAddProduct(throwable: Throwable) {
        makeWarningToast(R.string.there_are_not_products, Toast.LENGTH_SHORT)
        updateCart()
    }

    override fun onLoadingAddProduct() {
    }

    override fun onLoadingClear() {
        showProgressDialog()
    }

    /**
     * Besides redrawing the list and totals, this hides the toolbar's clear control when the host
     * is an OrzonBaseActivity.
     */
    override fun onSuccessClear() {
        cancelProgressDialog()
        cartListAdapter.onSuccess(presenter.cartProductList)
        calculateTotalAmount()
        (activity as? OrzonBaseActivity)?.toolbarClearTextView?.visibility = View.INVISIBLE
    }

    /**
     * On failure the dialog closes and the list is rebound, but the totals are not recomputed.
     */
    override fun onErrorClear(throwable: Throwable) {
        cancelProgressDialog()
        cartListAdapter.onSuccess(presenter.cartProductList)
    }

    override fun onLoadingRemoveProduct() {
    }

    override fun onSuccessRemoveProduct(cartProduct: CartProduct) {
        cartListAdapter.onSuccess(presenter.cartProductList)
        calculateTotalAmount()
    }

    /**
     * Remove failures redraw the list through updateCart without showing any message.
     */
    override fun onErrorRemoveProduct(throwable: Throwable) {
        updateCart()
    }

    override fun onLoadingRemoveCountProduct() {
    }

    override fun onSuccessRemoveCountProduct(cartProduct: CartProduct) {
        cartListAdapter.onSuccess(presenter.cartProductList)
        calculateTotalAmount()
    }

    override fun onErrorRemoveCountProduct(throwable: Throwable) {
        updateCart()
    }

    /**
     * refresh and clear are entry points the host can call; clear passes true to presenter.clear.
     */
    fun refresh() {
        presenter.refresh()
    }

    fun clear() {
        presenter.clear(true)
    }

    override fun onLoadingPromocode() {
        showProgressDialog()
    }

    /**
     * A failed promo check only closes the dialog and shows no message.
     */
    override fun onErrorPromocode(throwable: Throwable) {
        cancelProgressDialog()
    }

    override fun onSuccessPromocode(promocodeCheckResponse: PromocodeCheckResponse) {
        cancelProgressDialog()
        // On success, the trimmed text now in the field becomes presenter.promocode and is shown
        // in colorPrimary. On rejection, the server message is shown in red and
        // presenter.promocode stays unchanged.
        if (promocodeCheckResponse.success) {
            presenter.promocode = promocodeEditText.text.toString().trim()
            errorPromocodeTextView.visibility = View.VISIBLE
            errorPromocodeTextView.setTextColor(resources.getColor(R.color.colorPrimary))
            errorPromocodeTextView.setText(R.string.coupon_accepted)
        } else {
            errorPromocodeTextView.text = promocodeCheckResponse.message
            errorPromocodeTextView.setTextColor(resources.getColor(R.color.colorRed))
            errorPromocodeTextView.visibility = View.VISIBLE
        }
    }

    // Redraws the list on the main thread, dropping any redraw still pending
    fun updateCart() {
        // A delay of 0 still defers the redraw until after the current main-thread message.
        // Back-to-back failures therefore produce only one notifyDataSetChanged.
        handler?.removeCallbacksAndMessages(null)
        handler = Handler(Looper.getMainLooper()).also {
            it.postDelayed({
                cartListAdapter.notifyDataSetChanged()
            }, 0)
        }
    }
}
