/*
 * Shows a searchable product list, sends user actions to the presenter, and draws the presenter's
 * results through the SearchListView callbacks. Each edit of the toolbar search field stores the
 * text on the presenter and refreshes it. The presenter then reports loading and success, and
 * onSuccessProductList passes presenter.productlist to the adapter and picks which empty-state
 * view to show. The adapter sends item clicks, favourite toggles, cart changes and bottom-of-list
 * scrolls back to this activity. A barcode scan started from the toolbar returns through
 * onActivityResult and ends in a barcode lookup that opens the matching product.
 */
package uz.orzon.ui.product.search

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.google.zxing.integration.android.IntentIntegrator

import moxy.presenter.InjectPresenter

import uz.orzon.R
import uz.orzon.extensions.makeErrorToast
import uz.orzon.extensions.makeSuccessToast
import uz.orzon.extensions.openCategoryListActivity
import uz.orzon.extensions.openProductActivity
import uz.orzon.models.product.BarcodeResponse
import uz.orzon.models.product.Product
import uz.orzon.ui.base.OrzonBaseActivity
import uz.orzon.util.listeners.OnCartListener
import uz.simple.base.ui.recyclerview.OnBottomScrollListener
import uz.simple.base.ui.recyclerview.OnItemClickListener

class SearchListActivity : OrzonBaseActivity(),
    SearchListView,
    TextWatcher,
    OnItemClickListener<Product>,
    SearchListAdapter.ProductActionListener,
    OnCartListener,
    OnBottomScrollListener {

    /**
     * Assigned by Moxy through SearchListActivity$$PresentersBinder, which creates a
     * SearchListPresenter and binds it here.
     */
    @InjectPresenter
    lateinit var presenter: SearchListPresenter

    override fun getLayoutResourcesId(): Int = R.layout.activity_search

    lateinit var categoryLinearLayout: LinearLayout
    lateinit var placeholderLinearLayout: LinearLayout
    lateinit var recyclerView: RecyclerView
    /**
     * Built in setupViews around recyclerView, with this activity registered as all four of its
     * listeners, so every list event comes back here.
     */
    lateinit var searchListAdapter: SearchListAdapter
    lateinit var notFoundTextView: TextView

    override fun setupToolbar() {
        toolbarSearchRelativeLayout.visibility = View.VISIBLE
        // The activity is its own TextWatcher, so afterTextChanged starts a new search on every
        // keystroke.
        toolbarSearchEditText.addTextChangedListener(this)
        toolbarScanImageView.visibility = View.VISIBLE

    }

    override fun setupViews() {
        categoryLinearLayout = findViewById(R.id.linear_layout_category)
        placeholderLinearLayout = findViewById(R.id.linear_layout_placeholder)
        recyclerView = findViewById(R.id.recycler_view)
        notFoundTextView = findViewById(R.id.text_view_not_found)

        searchListAdapter = SearchListAdapter(
            recyclerView = recyclerView
        )
        searchListAdapter.onItemClickListener = this
        searchListAdapter.productActionListener = this
        searchListAdapter.onCartListener = this
        searchListAdapter.onBottomScrollListener = this


        categoryLinearLayout.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v) {
            categoryLinearLayout -> openCategoryListActivity()

            // Opens the ZXing scanner with rotation allowed, and its result comes back in
            // onActivityResult.
            toolbarScanImageView -> {
                val integrator = IntentIntegrator(this)
                integrator.setOrientationLocked(false)
                integrator.initiateScan()
            }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    /**
     * Runs after every change, deletions included, so clearing the field searches with an empty
     * string, which onSuccessProductList treats as the placeholder case.
     */
    override fun afterTextChanged(s: Editable) {
        presenter.searchText = s.toString()
        presenter.refresh()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    /**
     * Hides every empty-state view while a search runs, because the empty branch of
     * onSuccessProductList only shows views and relies on this reset.
     */
    override fun onLoadingProductList() {
        notFoundTextView.visibility = View.INVISIBLE
        placeholderLinearLayout.visibility = View.INVISIBLE
        categoryLinearLayout.visibility = View.GONE
    }

    override fun onErrorProductList(throwable: Throwable) {
    }

    override fun onSuccessProductList() {
        searchListAdapter.onSuccess(
            list = presenter.productlist
        )

        // For example, an empty result for the text "" shows the placeholder, while an empty
        // result for "abc" shows the not-found text and the category link.
        if (presenter.productlist.isEmpty()) {
            if (presenter.searchText.isEmpty()) {
                placeholderLinearLayout.visibility = View.VISIBLE
            } else {
                notFoundTextView.visibility = View.VISIBLE
                categoryLinearLayout.visibility = View.VISIBLE
            }
        } else {
            categoryLinearLayout.visibility = View.GONE
            notFoundTextView.visibility = View.INVISIBLE
            placeholderLinearLayout.visibility = View.INVISIBLE
        }
    }

    override fun onItemClick(recyclerView: RecyclerView, item: Product, position: Int) {
        openProductActivity(
            productId = item.id
        )
    }

    /**
     * Changes the product object in place and redraws the whole list, with no presenter call.
     */
    override fun onAddToFavourite(product: Product) {
        product.addToFavourite()
        makeErrorToast(
            message = R.string.added_to_favourite,
            duration = Toast.LENGTH_SHORT
        )
        searchListAdapter.notifyDataSetChanged()
    }

    override fun onRemoveFromFavourite(product: Product) {
        product.removeFromFavourite()
        makeErrorToast(
            message = R.string.removed_from_favourite,
            duration = Toast.LENGTH_SHORT
        )
        searchListAdapter.notifyDataSetChanged()
    }

    override fun onLoadingBarcode() {
        showProgressDialog()
    }

    override fun onErrorBarcode() {
        cancelProgressDialog()
    }

    /**
     * The dialog is closed first, so a response whose data or id is null opens nothing and leaves
     * the screen as it was.
     */
    override fun onSuccessBarcode(elem: BarcodeResponse.DataResponse) {
        cancelProgressDialog()
        elem.data?.id?.let {
            openProductActivity(
                productId = it
            )
        }
    }

    override fun onAddToCart(product: Product) {}

    /**
     * Only the product reaches the presenter; the quantity argument is not passed on, here or in
     * onCartRemoveQuantity.
     */
    override fun onCartAdd(product: Product, quantity: Double?) {
        presenter.addCartProduct(
            product = product
        )
    }

    override fun onCartRemoveQuantity(product: Product, quantity: Double?) {
        presenter.removeQuantityCartProduct(
            product = product
        )
    }

    override fun onCartRemove(product: Product) {
        presenter.removeCartProduct(
            product = product
        )
    }

    override fun onLoadingAddProduct() {
        showProgressDialog()
    }

    override fun onErrorAddProduct() {
        cancelProgressDialog()
    }

    /**
     * Redraws the whole list so the changed cart state of the product is shown, then closes the
     * dialog and confirms with a toast.
     */
    override fun onSuccessAddProduct() {
        searchListAdapter.notifyDataSetChanged()
        cancelProgressDialog()
        makeSuccessToast(
            message = R.string.added_to_cart,
            duration = Toast.LENGTH_SHORT
        )
    }

    override fun onLoadingRemoveProduct() {
        showProgressDialog()
    }

    override fun onErrorRemoveProduct() {
        cancelProgressDialog()
    }

    override fun onSuccessRemoveProduct() {
        // Posts to the main looper, so the list redraw, the dialog close and the toast run 300 ms
        // later on the UI thread.
        Handler(
            Looper.getMainLooper()
        ).postDelayed({
            searchListAdapter.notifyDataSetChanged()
            cancelProgressDialog()
            makeErrorToast(
                message = R.string.removed_from_cart,
                duration = Toast.LENGTH_SHORT
            )
        }, 300L)
    }

    override fun onLoadingRemoveCountProduct() {
        showProgressDialog()
    }

    override fun onErrorRemoveCountProduct() {
        cancelProgressDialog()
    }

    override fun onSuccessRemoveCountProduct() {
        // Same 300 ms delayed redraw as onSuccessRemoveProduct, with a quantity-changed toast
        // instead.
        Handler(
            Looper.getMainLooper()
        ).postDelayed({
            searchListAdapter.notifyDataSetChanged()
            cancelProgressDialog()
            makeErrorToast(
                message = R.string.cart_quantity_changed,
                duration = Toast.LENGTH_SHORT
            )
        }, 300L)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null for request codes that do not belong to the scan, so
        // those results go on to the base class.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            if (result.contents != null) {
                presenter.getProductByBarcode(
                    barcode = result.contents
                )
            } else {
                // Null contents means the scan ended without a code, for example when the user
                // cancels it.
                makeErrorToast(
                    message = R.string.search_not_found,
                    duration = Toast.LENGTH_SHORT
                )
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Called by the adapter when the list reaches the bottom, and asks the presenter for the
     * product list again without changing searchText.
     */
    override fun onBottomScrolled(recyclerView: RecyclerView) {
        presenter.getProductList()
    }
}
