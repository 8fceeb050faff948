/*
 * Shows the favourite products held in ProductDatabase as a list. From that list the user can
 * remove an item, add it to the cart, or tap a row to open the product's screen. setupViews wires
 * the adapter's button and row callbacks back to this activity, and onResume re-reads the list
 * every time the screen comes back, so changes made while it was away show up. Cart additions go
 * through the injected presenter, whose loading, error and success stages return as view calls
 * that show or hide a progress dialog and a toast. Removals skip the presenter and are followed
 * straight away by a list refresh.
 */
package uz.orzon.ui.favourite

import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import moxy.presenter.InjectPresenter

import uz.orzon.R
import uz.orzon.database.ProductDatabase
import uz.orzon.extensions.makeErrorToast
import uz.orzon.extensions.makeSuccessToast
import uz.orzon.extensions.makeWarningToast
import uz.orzon.extensions.openProductActivity
import uz.orzon.models.product.FavouriteProduct
import uz.orzon.ui.base.OrzonBaseActivity
import uz.simple.base.ui.recyclerview.OnItemClickListener

class FavouriteListActivity :
    OrzonBaseActivity(),
    FavouriteListView,
    FavouriteProductListAdapter.OnFavouriteActionListener,
    OnItemClickListener<FavouriteProduct> {

    lateinit var emptyLinearLayout: LinearLayout
    lateinit var recyclerView : RecyclerView
    lateinit var favouriteProductListAdapter : FavouriteProductListAdapter

    /**
     * Moxy fills this through the binder's bind method, so the activity must not read it before
     * Moxy attaches the presenter.
     */
    @InjectPresenter
    lateinit var presenter: FavouriteListPresenter

    override val screenTitle: String
        get() = getString(R.string.favourites)

    override fun getLayoutResourcesId(): Int {
        return R.layout.activity_favourite_list
    }

    override fun setupToolbar() {

    }

    /**
     * updateFavourite reads both lateinit fields set here, so this has to run before the first
     * onResume, or the property access throws.
     */
    override fun setupViews() {
        emptyLinearLayout = findViewById(R.id.linear_layout_empty)
        recyclerView = findViewById(R.id.recycler_view)
        favouriteProductListAdapter = FavouriteProductListAdapter(recyclerView).apply {
            onFavouriteActionListener = this@FavouriteListActivity
            onItemClickListener = this@FavouriteListActivity
        }
    }

    override fun onClick(v: View) {

    }

    override fun onResume() {
        super.onResume()
        updateFavourite()
    }

    /**
     * Passes the whole current favourites list to the adapter and shows the empty placeholder only
     * when that list has no items. For example, removing the last favourite leaves an empty list,
     * and the placeholder becomes VISIBLE. INVISIBLE keeps the placeholder's layout space when it
     * is hidden.
     */
    fun updateFavourite() {
        favouriteProductListAdapter.onSuccess(ProductDatabase.favouriteProductList)
        emptyLinearLayout.visibility = if (ProductDatabase.favouriteProductList.isEmpty()) View.VISIBLE else View.INVISIBLE
    }

    override fun onAddToCartLoading() {
        showProgressDialog()
    }

    override fun onAddToCartError(throwable: Throwable) {
        // The dialog is cancelled first so it does not stay on screen behind the toast; the
        // throwable itself is never shown to the user.
        cancelProgressDialog()
        makeWarningToast(R.string.there_are_not_products, Toast.LENGTH_SHORT)
    }

    override fun onAddToCartSuccess() {
        cancelProgressDialog()
        makeSuccessToast(R.string.added_to_cart, Toast.LENGTH_SHORT)
    }

    override fun onAddToCart(favouriteProduct: FavouriteProduct) {
        presenter.addToCart(favouriteProduct.product)
    }

    override fun onRemoveFromFavourite(favouriteProduct: FavouriteProduct) {
        // The removal is done locally on the product with no request. The refresh that follows
        // re-reads ProductDatabase, so the row disappears, and if it was the last one the empty
        // placeholder appears.
        favouriteProduct.product.removeFromFavourite()
        updateFavourite()
        makeErrorToast(R.string.remove_success, Toast.LENGTH_SHORT)
    }

    override fun onItemClick(
        recyclerView: RecyclerView,
        item: FavouriteProduct,
        position: Int
    ) {
        // Only the product id is passed, so the product screen gets no other data from this list.
        openProductActivity(item.product.id)
    }
}
