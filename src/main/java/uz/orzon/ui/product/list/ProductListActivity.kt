/*
 * Shows a paged, refreshable product list whose scope (category, brand, product type, related or
 * recommended ids) comes from the launching Intent and is copied into the presenter when Moxy
 * calls provider() to create it. The presenter loads data and reports back through the
 * ProductListView callbacks, which toggle the refresh spinner and the empty text and hand
 * presenter.productList to the adapter. Sort, filter and category choices each set a presenter
 * field and then call presenter.refresh(). Cart changes go through the presenter: success recounts
 * the toolbar badge from ProductDatabase.cartProductList, and failure only redraws the list.
 */
package uz.orzon.ui.product.list

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import uz.orzon.R
import uz.orzon.database.ProductDatabase
import uz.orzon.extensions.makeErrorToast
import uz.orzon.extensions.makeSuccessToast
import uz.orzon.extensions.openCartListActivity
import uz.orzon.extensions.openFilterActivity
import uz.orzon.extensions.openProductActivity
import uz.orzon.models.brand.Brand
import uz.orzon.models.product.Category
import uz.orzon.models.product.Product
import uz.orzon.models.product.SortType
import uz.orzon.rest.services.ProductRestService
import uz.orzon.ui.base.OrzonBaseActivity
import uz.orzon.ui.product.filter.FilterActivity
import uz.orzon.ui.product.list.category_choose.CategoryChooseBottomDialog
import uz.orzon.ui.product.sort.SortBottomDialogFragment
import uz.orzon.util.listeners.OnCartListener
import uz.simple.base.ui.recyclerview.OnBottomScrollListener
import uz.simple.base.ui.recyclerview.OnItemClickListener

/**
 * Acts as listener for the adapter, the sort and category dialogs and the cart controls, so each
 * user action here ends in a presenter call or a view update.
 */
class ProductListActivity :
    OrzonBaseActivity(),
    ProductListView,
    ProductListAdapter.ProductActionListener,
    OnItemClickListener<Product>,
    OnBottomScrollListener,
    SortBottomDialogFragment.OnSortTypeListener,
    OnCartListener,
    CategoryChooseBottomDialog.OnSelectedCategoryListener {

    @InjectPresenter
    lateinit var presenter: ProductListPresenter
    /**
     * Holds the handler from the last updateCartStatus call so the next call can drop its pending
     * redraw; null until the first cart failure.
     */
    var handler: Handler? = null

    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var filterLinearLayout: LinearLayout
    lateinit var sortLinearLayout: LinearLayout
    lateinit var sortTextView: TextView
    lateinit var emptyTextView: TextView

    lateinit var topLinearLayout: LinearLayout

    lateinit var productListAdapter: ProductListAdapter

    /**
     * Intent values are copied only into a newly created presenter; later changes such as
     * onSelectedCategory are kept on the presenter itself.
     */
    @ProvidePresenter
    fun provider(): ProductListPresenter {
        return ProductListPresenter().apply {
            category = this@ProductListActivity.category
            brand = this@ProductListActivity.brand
            productType = this@ProductListActivity.productType
            relatedProductId = this@ProductListActivity.relatedProductId
            recommendedCategoryId = this@ProductListActivity.recommendedCategoryId
            recommendedProductId = this@ProductListActivity.recommendedProductId
        }
    }

    override fun getLayoutResourcesId(): Int = R.layout.activity_product_list

    override fun setupToolbar() {
        toolbarArrowImageView.apply {
            // The arrow shows only when the Intent carried a non-empty category list, and tapping
            // it forwards to the title click listener, which is set in that same case only.
            visibility = if (categoryList.isNullOrEmpty()) View.GONE else View.VISIBLE
            setOnClickListener { toolbarTitleTextView.callOnClick() }
        }
        // Falls back to the brand name when no category was passed; with neither, the title is
        // empty unless a type title below replaces it.
        toolbarTitleTextView.text = category?.name ?: brand?.name
        toolbarCartImageView.visibility = View.VISIBLE

        if (!categoryList.isNullOrEmpty()) {
            toolbarTitleTextView.setOnClickListener {
                CategoryChooseBottomDialog.newInstance(
                    supportFragmentManager,
                    this,
                    categoryList ?: emptyList()
                )
            }
        }

        // Picks a title for the list type; a non-null recommendedCategoryId overrides it with
        // R.string.recommended, and when the result is null the name set above stays.
        val title: Int? = when (productType) {
            ProductRestService.ProductType.NEW -> R.string.new_products
            ProductRestService.ProductType.RECOMMENED -> R.string.we_recommended
            ProductRestService.ProductType.SALE -> R.string.sales
            else -> null
        }

        (if (recommendedCategoryId == null) title else R.string.recommended)?.run {
            toolbarTitleTextView.setText(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Recounts the badge whenever the screen comes back, so cart changes made while another
        // screen was on top are shown.
        updateCart()
    }

    /**
     * Views and adapter listeners must be set before getProductList, since load results arrive
     * through callbacks that use productListAdapter and swipeRefreshLayout.
     */
    override fun setupViews() {
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        recyclerView = findViewById(R.id.recycler_view)
        filterLinearLayout = findViewById(R.id.linear_layout_filter)
        sortLinearLayout = findViewById(R.id.linear_layout_sort)
        sortTextView = findViewById(R.id.text_view_sort)
        emptyTextView = findViewById(R.id.text_view_empty)
        topLinearLayout = findViewById(R.id.linear_layout_top)

        productListAdapter = ProductListAdapter(recyclerView).apply {
            productActionListener = this@ProductListActivity
            onItemClickListener = this@ProductListActivity
            onBottomScrollListener = this@ProductListActivity
            onCartListener = this@ProductListActivity
        }

        swipeRefreshLayout.setOnRefreshListener { presenter.refresh() }

        // Without a category the filter, sort and top bars are hidden; the filter click also needs
        // presenter.category?.id.
        if (category == null) {
            filterLinearLayout.visibility = View.GONE
            sortLinearLayout.visibility = View.GONE
            topLinearLayout.visibility = View.GONE
        }

        filterLinearLayout.setOnClickListener(this)
        sortLinearLayout.setOnClickListener(this)

        // Loads the first page; later pages come from onBottomScrolled calling the same method.
        presenter.getProductList()
    }

    override fun onClick(view: View) {
        if (view == toolbarCartImageView) {
            openCartListActivity()
        } else if (view == filterLinearLayout) {
            // Opens the filter screen only when the presenter's current category has an id,
            // passing the current price bounds and brand id; its answer returns through
            // onActivityResult under REQUEST_CODE_FILTER.
            presenter.category?.id?.run {
                openFilterActivity(
                    this,
                    presenter.minPrice,
                    presenter.maxPrice,
                    presenter.brandId,
                    REQUEST_CODE_FILTER
                )
            }
        } else if (view == sortLinearLayout) {
            SortBottomDialogFragment.newInstance(supportFragmentManager, this)
        }
    }

    override fun onRefreshList() {
        // Empties the adapter when the presenter starts a refresh, so the next
        // onSuccessProductList fills it anew.
        productListAdapter.onSuccess(emptyList())
    }

    override fun onLoadingProductList() {
        swipeRefreshLayout.isRefreshing = true
        // Hides the empty notice for the duration of the load; only onSuccessProductList can show
        // it again.
        emptyTextView.visibility = View.INVISIBLE
    }

    /**
     * The throwable is not used here; the spinner stops and the empty text stays hidden.
     */
    override fun onErrorProductList(throwable: Throwable) {
        swipeRefreshLayout.isRefreshing = false
        emptyTextView.visibility = View.INVISIBLE
    }

    override fun onSuccessProductList() {
        swipeRefreshLayout.isRefreshing = false
        productListAdapter.onSuccess(presenter.productList)

        // The empty text is shown only when the list is still empty after a successful load.
        if (presenter.productList.isEmpty()) {
            emptyTextView.visibility = View.VISIBLE
        }
    }

    override fun onAddToCart(product: Product) {
        presenter.addProductToCart(product)
    }

    override fun onAddToFavourite(product: Product) {
        // Favourite state is changed on the Product itself and the whole list is redrawn, since
        // the adapter is not told which row changed.
        product.addToFavourite()
        makeSuccessToast(R.string.added_to_favourite, Toast.LENGTH_SHORT)
        productListAdapter.notifyDataSetChanged()
    }

    override fun onRemoveFromFavourite(product: Product) {
        product.removeFromFavourite()
        makeErrorToast(R.string.removed_from_favourite, Toast.LENGTH_SHORT)
        productListAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(recyclerView: RecyclerView, item: Product, position: Int) {
        openProductActivity(item.id)
    }

    override fun onAddToCartError(throwable: Throwable) {
        // On a failed cart change the rows are redrawn from current data; the badge is left
        // untouched.
        updateCartStatus()
    }

    override fun onAddToCartSuccess() {
        // On success only the toolbar badge is recounted from the local cart store.
        updateCart()
    }

    override fun onAddToCartLoading() {

    }

    override fun onBottomScrolled(recyclerView: RecyclerView) {
        // Called by the adapter near the end of the list; each call asks the presenter for more
        // products.
        presenter.getProductList()
    }

    /**
     * Updates the label, stores the sort type, then restarts the list so the new order applies
     * from the top.
     */
    override fun onSelectedSortType(sortType: SortType) {
        sortTextView.setText(sortType.title)
        presenter.selectedSortType = sortType
        presenter.refresh()
    }

    override fun onLoadingRemoveProduct() {

    }

    override fun onErrorRemoveProduct() {
        updateCartStatus()
    }

    override fun onSuccessRemoveProduct() {
        updateCart()
    }

    override fun onLoadingRemoveCountProduct() {
    }

    override fun onErrorRemoveCountProduct() {
        updateCartStatus()
    }

    override fun onSuccessRemoveCountProduct() {
        updateCart()
    }

    override fun onCartAdd(product: Product, quantity: Double?) {
        // The quantity argument is unused; each add goes through the same presenter call as
        // onAddToCart.
        presenter.addProductToCart(product)
    }

    override fun onCartRemove(product: Product) {
        presenter.removeCartProduct(product)
    }

    override fun onCartRemoveQuantity(product: Product, quantity: Double?) {
        // The quantity argument is unused here as well.
        presenter.removeQuantityCartProduct(product)
    }

    /**
     * Replaces only the presenter's category for later loads and filtering; the Intent extra is
     * unchanged, so the category getter still returns the original.
     */
    override fun onSelectedCategory(category: Category) {
        toolbarTitleTextView.text = category.name
        presenter.category = category
        presenter.refresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results other than RESULT_OK leave the filters untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_FILTER) {
                // Missing extras or missing data default to -1, and any negative value becomes
                // null, clearing that bound; e.g. min 5000, no max, brand 3 gives minPrice 5000,
                // maxPrice null, brandId 3, then a refresh.
                val minPrice = data?.getLongExtra(FilterActivity.KEY_MIN_PRICE, -1L) ?: -1L
                val maxPrice = data?.getLongExtra(FilterActivity.KEY_MAX_PRICE, -1L) ?: -1L
                val brandId = data?.getIntExtra(FilterActivity.KEY_BRAND_ID, -1) ?: -1

                presenter.minPrice = if (minPrice < 0L) null else minPrice
                presenter.maxPrice = if (maxPrice < 0L) null else maxPrice
                presenter.brandId = if (brandId < 0) null else brandId
                presenter.refresh()
            }
        }
    }

    fun updateCart() {
        // Counts entries in cartProductList, not summed quantities; zero hides the badge with
        // INVISIBLE, so its layout space stays.
        val count = ProductDatabase.cartProductList.size

        if (count == 0) {
            toolbarCartCountTextView.visibility = View.INVISIBLE
        } else {
            toolbarCartCountTextView.text = count.toString()
            toolbarCartCountTextView.visibility = View.VISIBLE
        }
    }

    // Redraws the list on the main looper, dropping any redraw still pending.
    fun updateCartStatus() {
        handler?.removeCallbacksAndMessages(null)
        handler = Handler(Looper.getMainLooper())
        // A zero delay still queues the redraw on the main looper, so it runs after the current
        // callback returns rather than inside it.
        handler?.postDelayed(
            { productListAdapter.notifyDataSetChanged() }, 0
        )
    }

    val categoryList: List<Category>?
        get() {
            // Reads the extra again on each access; anything other than an Array<Category> gives
            // null.
            val array = intent.getSerializableExtra(KEY_CATEGORY_LIST) as? Array<Category>
            return array?.toList()
        }

    val category: Category?
        get() {
            // Uses a plain cast, so an extra of another type throws, unlike the safe casts in
            // categoryList and productType.
            return intent.getSerializableExtra(KEY_CATEGORY) as Category?
        }

    val brand: Brand?
        get() {
            return intent.getSerializableExtra(KEY_BRAND) as Brand?
        }

    val productType: ProductRestService.ProductType?
        get() {
            return intent.getSerializableExtra(KEY_PRODUCT_TYPE) as? ProductRestService.ProductType
        }

    val relatedProductId: String?
        get() {
            return intent.getStringExtra(KEY_RELATED_PRODUCT_ID)
        }

    val recommendedCategoryId: String?
        get() {
            return intent.getStringExtra(KEY_RECOMMENDED_CATEGORY_ID)
        }

    val recommendedProductId: String?
        get() {
            return intent.getStringExtra(KEY_RECOMMENDED_PRODUCT_ID)
        }

    /**
     * Keys for the Intent extras read by the getters above; REQUEST_CODE_FILTER matches the filter
     * result in onActivityResult.
     */
    companion object {
        val KEY_CATEGORY_LIST = "category_list"
        val KEY_CATEGORY = "category"
        val KEY_BRAND = "brand"
        val KEY_PRODUCT_TYPE = "product_type"
        val KEY_RELATED_PRODUCT_ID = "related_product_id"
        val KEY_RECOMMENDED_CATEGORY_ID = "recommended_category_id"
        val KEY_RECOMMENDED_PRODUCT_ID = "recommended_product_id"

        val REQUEST_CODE_FILTER = 100
    }
}
