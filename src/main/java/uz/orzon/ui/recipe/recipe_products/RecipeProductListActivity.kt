/*
 * Shows the products of a recipe taken from the intent and lets the user change each quantity in
 * unit steps, with a running total and a button that sends everything to the cart. The presenter's
 * productList is the only copy of the data: the adapter callbacks change it in place, then the
 * activity passes it back to the adapter and recomputes the total. Sending to the cart is left to
 * the presenter, which reports loading, error or success back through the view methods here. The
 * toolbar cart badge counts the local cart list and is refreshed on resume and after a successful
 * add.
 */
package uz.orzon.ui.recipe.recipe_products

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import uz.orzon.R
import uz.orzon.database.ProductDatabase
import uz.orzon.extensions.amountStyle
import uz.orzon.extensions.bigDecimal
import uz.orzon.extensions.makeSuccessToast
import uz.orzon.extensions.openCartListActivity
import uz.orzon.models.product.ProductCount
import uz.orzon.models.recipe.Recipe
import uz.orzon.ui.base.OrzonBaseActivity
import java.math.BigDecimal

class RecipeProductListActivity : OrzonBaseActivity(), RecipeProductListView,
    RecipeProductListAdapter.OnRecipeProductActionListener {

    companion object {
        /**
         * The recipe getter reads the intent extra under this key; it must hold a Serializable
         * Recipe, or the cast fails.
         */
        val BUNDLE_KEY_RECIPE = "recipe"
    }

    @InjectPresenter
    lateinit var presenter: RecipeProductListPresenter

    /**
     * The four views are assigned in setupViews; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    lateinit var productListAdapter: RecipeProductListAdapter
    lateinit var addCartLinearLayout: LinearLayout
    lateinit var totalAmountTextView: TextView

    /**
     * Each product starts at one unit step, because its quantity is set to its own unit. A recipe
     * with no goods or no products gives an empty list. Moxy keeps the presenter for a recreated
     * screen, so the user's quantities and removals stay.
     */
    @ProvidePresenter
    fun providerPresenter() = RecipeProductListPresenter().apply {
        productList = recipe.goods?.products?.map {
            ProductCount(it, it.unit)
        }?.toMutableList() ?: mutableListOf()
    }

    override fun setupToolbar() {
        toolbarCartImageView.isVisible = true
        toolbarLogoImageView.isVisible = true
    }

    override fun getLayoutResourcesId() = R.layout.activity_recipe_product_list

    override fun setupViews() {
        addCartLinearLayout = findViewById(R.id.linear_layout_add_cart)
        totalAmountTextView = findViewById(R.id.text_view_total_amount)

        recyclerView = findViewById(R.id.recycler_view)
        productListAdapter = RecipeProductListAdapter(recyclerView)
        productListAdapter.onRecipeProductActionListener = this

        // The list and total are shown at once, so a presenter kept from an earlier screen shows
        // its edited state.
        productListAdapter.onSuccess(presenter.productList)

        // Clicks reach onClick, which tells the views apart by identity, not by id.
        addCartLinearLayout.setOnClickListener(this)
        calculateTotalAmount()
    }

    override fun onClick(v: View) {
        when (v) {
            addCartLinearLayout -> presenter.addToCart()
            toolbarCartImageView -> openCartListActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on resume makes the badge match the cart after the user returns from another
        // screen.
        updateCart()
    }

    fun updateCart() {
        // This counts cart entries, not units.
        val productListSize = ProductDatabase.cartProductList.size
        if (productListSize == 0) {
            // isInvisible hides the badge but keeps its space in the toolbar.
            toolbarCartCountTextView.isInvisible = true
        } else {
            toolbarCartCountTextView.text = productListSize.toString()
            toolbarCartCountTextView.isVisible = true
        }
    }

    /**
     * Price is per piece or per kg, so a line costs quantity × price, as the cart counts it.
     * Example: quantity 1.5, price 12000 gives 18000. toLong drops any fraction before display.
     */
    fun calculateTotalAmount() {
        var totalAmount = BigDecimal(0)
        presenter.productList.forEach { pro ->
            val itemAmount = pro.quantity.multiply(pro.product.price.bigDecimal)
            totalAmount = totalAmount.add(itemAmount)
        }

        val amountStr = getString(R.string.amount_template)
            .format(totalAmount.toLong().amountStyle)
        totalAmountTextView.text = amountStr
    }

    override fun onAddCount(product: ProductCount) {
        // The product must be in the list: indexOfFirst returns -1 otherwise, and the indexing
        // below would throw.
        val pos = presenter.productList.indexOfFirst { it.product.id == product.product.id }
        // One unit step is added. Example: unit 0.5 and quantity 1.0 give 1.5.
        presenter.productList[pos].quantity =
            presenter.productList[pos].quantity.add(presenter.productList[pos].product.unit)
        productListAdapter.onSuccess(presenter.productList)
        calculateTotalAmount()
    }

    override fun onRemoveCount(product: ProductCount) {
        val pos = presenter.productList.indexOfFirst { it.product.id == product.product.id }
        presenter.productList[pos].quantity =
            presenter.productList[pos].quantity.subtract(presenter.productList[pos].product.unit)
        // A row goes once it is at or below zero, so a quantity that is not a multiple of the unit
        // is removed too. Example: unit 0.5 and quantity 0.5 give 0, and the row is removed.
        if (presenter.productList[pos].quantity <= BigDecimal(0)) {
            presenter.productList.removeAt(pos)
        }
        // The adapter and the total are both refreshed after every change, so they agree with the
        // list.
        productListAdapter.onSuccess(presenter.productList)
        calculateTotalAmount()
    }

    override fun onAddToCartLoading() {
        showProgressDialog()
    }

    override fun onAddToCartError() {
        // Only the dialog is closed. The list stays as it was, so the user can press the button
        // again, and products sent before the failure are not taken back here.
        cancelProgressDialog()
    }

    override fun onAddToCartSuccess() {
        // The badge is updated before finish, so it already shows the new cart count.
        updateCart()
        cancelProgressDialog()
        finish()
        makeSuccessToast(R.string.added_to_cart, Toast.LENGTH_SHORT)
    }

    /**
     * The getter reads and casts the extra again on every access.
     */
    val recipe: Recipe
        get() = (intent.getSerializableExtra(BUNDLE_KEY_RECIPE) as Recipe)
}
