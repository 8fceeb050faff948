/*
 * Shows one product's detail screen for the id passed in the intent, using the Moxy presenter's
 * product, cart and comment callbacks. setupViews binds the views, fills the latest-products strip
 * from ProductDatabase, wires click and scroll listeners, hides the content and asks the presenter
 * for the product and the cart. onSuccessProduct then fills every field, builds the tabs and may
 * start a once-a-second sale countdown that onDestroy cancels. The tabs need the loaded product,
 * so they are built only after it arrives, and tabTypeList must stay index-aligned with the
 * TabLayout. Both cart widgets forward their actions to the presenter, and its cart callbacks
 * redraw the bottom widget and the toolbar count.
 */
package uz.orzon.ui.product.detail

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import com.google.android.material.tabs.TabLayout

import java.util.Date
import java.util.Timer
import java.util.TimerTask

import me.relex.circleindicator.CircleIndicator2

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import uz.orzon.R
import uz.orzon.database.ProductDatabase
import uz.orzon.extensions.amountStyle
import uz.orzon.extensions.makeSuccessToast
import uz.orzon.extensions.openCartListActivity
import uz.orzon.extensions.openCommentProductAddActivity
import uz.orzon.extensions.openCommentProductListActivity
import uz.orzon.extensions.openProductActivity
import uz.orzon.extensions.openProductListActivity
import uz.orzon.models.categoryList
import uz.orzon.models.product.Product
import uz.orzon.rest.services.ProductRestService
import uz.orzon.ui.base.OrzonBaseActivity
import uz.orzon.ui.home.adapters.HomeProductListAdapter
import uz.orzon.ui.product.detail.views.ProductBottomCartView
import uz.orzon.ui.product.detail.views.SaleView
import uz.orzon.ui.product.view.ProductCartView
import uz.simple.base.extensions.dp
import uz.simple.base.ui.recyclerview.OnItemClickListener

class ProductActivity : OrzonBaseActivity(), ProductView, ProductCartView.OnCartAddActionListener, OnItemClickListener<Product>, ProductBottomCartView.OnCartActionListener {
    companion object {
        /**
         * Intent extra key holding the product id as a String; the caller must put it, or
         * productId throws.
         */
        val BUNDLE_KEY_PRODUCT_ID = "product_id"
    }

    @InjectPresenter lateinit var presenter: ProductPresenter

    override fun getLayoutResourcesId() = R.layout.activity_product

    /**
     * Re-read from the intent on every access; the !! throws a NullPointerException when the extra
     * is missing.
     */
    val productId: String
        get() = intent.getStringExtra(BUNDLE_KEY_PRODUCT_ID)!!

    lateinit var productBottomAddButtonView: ProductBottomCartView
    lateinit var productCartView: ProductCartView

    lateinit var scrollView: ScrollView
    lateinit var nameTextView: TextView
    lateinit var priceTextView: TextView
    lateinit var oldPriceTextView: TextView
    lateinit var gallerRecyclerView: RecyclerView
    lateinit var indicator: CircleIndicator2
    lateinit var tabLayout: TabLayout
    lateinit var descriptionTextView: TextView
    lateinit var latestLinearLayout: LinearLayout
    lateinit var latestRecyclerView: RecyclerView
    lateinit var addCommentLinearLayout: LinearLayout
    lateinit var commentsRecyclerView: RecyclerView
    lateinit var saleRelativeLayout: RelativeLayout
    lateinit var parametersTextView: TextView
    lateinit var relatedLinearLayout: LinearLayout
    lateinit var categoryLinearLayout: LinearLayout
    lateinit var emptyCommentTextView: TextView
    lateinit var saleView: SaleView
    lateinit var economyLinearLayout: LinearLayout
    lateinit var economyTextView: TextView
    lateinit var ratingCountTextView: TextView
    lateinit var commentsLinearLayout: LinearLayout
    lateinit var showCommentsTextView: TextView
    lateinit var measureTextView: TextView
    lateinit var starImageView1: ImageView
    lateinit var starImageView2: ImageView
    lateinit var starImageView3: ImageView
    lateinit var starImageView4: ImageView
    lateinit var starImageView5: ImageView

    var saleTimerTask: TimerTask? = null
    var saleTimer: Timer? = null

    /**
     * Shared by the gallery RecyclerView and the CircleIndicator2, so the indicator follows the
     * page the snap helper settles on.
     */
    val snapHelper: SnapHelper = LinearSnapHelper()

    lateinit var galleryAdapter: ProductGalleryAdapter
    lateinit var latestAdapter: HomeProductListAdapter
    lateinit var commentListAdapter: ProductCommentListAdapter

    /**
     * Entry i is the type of the TabLayout tab at position i; generateTabItem appends to both
     * together, which keeps them aligned.
     */
    val tabTypeList: MutableList<TabType> = mutableListOf()

    override fun setupToolbar() {
        toolbarFavouriteImageView.visibility = View.VISIBLE
        toolbarCartImageView.visibility = View.VISIBLE
    }

    override fun setupViews() {
        productBottomAddButtonView = findViewById(R.id.product_add_button_view)
        productCartView = findViewById(R.id.product_cart_view)
        scrollView = findViewById(R.id.scroll_view)
        nameTextView = findViewById(R.id.text_view_name)
        priceTextView = findViewById(R.id.text_view_price)
        gallerRecyclerView = findViewById(R.id.recycler_view_gallery)
        tabLayout = findViewById(R.id.tablayout)
        descriptionTextView = findViewById(R.id.text_view_description)
        oldPriceTextView = findViewById(R.id.text_view_old_price)
        latestLinearLayout = findViewById(R.id.linear_layout_latest)
        latestRecyclerView = findViewById(R.id.recycler_view_latest)
        addCommentLinearLayout = findViewById(R.id.linear_layout_add_comment)
        commentsRecyclerView = findViewById(R.id.recycler_view_comments)
        saleRelativeLayout = findViewById(R.id.relative_layout_sale)
        parametersTextView = findViewById(R.id.text_view_parameters)
        relatedLinearLayout = findViewById(R.id.linear_layout_related)
        categoryLinearLayout = findViewById(R.id.linear_layout_category)
        emptyCommentTextView = findViewById(R.id.text_view_comment_empty)
        saleView = findViewById(R.id.sale_view)
        economyLinearLayout = findViewById(R.id.linear_layout_economy)
        economyTextView = findViewById(R.id.text_view_economy)
        ratingCountTextView = findViewById(R.id.text_view_rating_count)
        commentsLinearLayout = findViewById(R.id.linear_layout_comments)
        showCommentsTextView = findViewById(R.id.text_view_show_comments)
        measureTextView = findViewById(R.id.text_view_measure)
        starImageView1 = findViewById(R.id.image_view_star_1)
        starImageView2 = findViewById(R.id.image_view_star_2)
        starImageView3 = findViewById(R.id.image_view_star_3)
        starImageView4 = findViewById(R.id.image_view_star_4)
        starImageView5 = findViewById(R.id.image_view_star_5)

        // The snap helper is attached here, but the indicator is attached only in
        // onSuccessProduct, once the gallery has items.
        snapHelper.attachToRecyclerView(gallerRecyclerView)
        indicator = findViewById(R.id.indicator)

        galleryAdapter = ProductGalleryAdapter(gallerRecyclerView)
        latestAdapter = HomeProductListAdapter(latestRecyclerView)
        // The latest-products section is filled at once from local data without waiting for the
        // network, and it is removed when that list is empty.
        latestAdapter.onSuccess(ProductDatabase.latestProductList)
        latestAdapter.onItemClickListener = this
        if ( ProductDatabase.latestProductList.isEmpty()) {
            latestLinearLayout.visibility = View.GONE
        }
        commentListAdapter = ProductCommentListAdapter(commentsRecyclerView)

        productCartView.onCartActionListener = this
        // These clicks, along with the toolbar icons, are dispatched by view identity in onClick.
        addCommentLinearLayout.setOnClickListener(this)
        relatedLinearLayout.setOnClickListener(this)
        categoryLinearLayout.setOnClickListener(this)
        showCommentsTextView.setOnClickListener(this)

        // Runs on every scroll change: at or below 100.dp of scroll the bottom cart bar is hidden,
        // and above that it is shown again.
        scrollView.viewTreeObserver.addOnScrollChangedListener {
            if (scrollView.scrollY >= 100.dp) {
                productBottomAddButtonView.hideAnimation()
            } else {
                productBottomAddButtonView.showAnimation()
            }
        }

        productBottomAddButtonView.onCartActionListener = this

        // Stays invisible until onSuccessProduct fills the fields, so empty placeholders are never
        // shown.
        scrollView.visibility = View.INVISIBLE

        presenter.getProduct(productId)
        presenter.loadCartProduct()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the toolbar count from ProductDatabase each time the screen returns to the
        // foreground, picking up cart changes made elsewhere.
        updateCart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks of the sale countdown and ends the timer's thread, so nothing is
        // posted to a destroyed activity.
        saleTimerTask?.cancel()
        saleTimer?.cancel()
    }

    /**
     * The comment tab is always added last and the other two only when they have content. For
     * example, with no parameters and a non-blank description the tabs are [DESCRIPTION, COMMENT].
     * TabLayout selects the first tab as it is added, before the listener exists, so
     * tabWasChanged(0) applies that first selection by hand.
     */
    fun setupTabLayout() {
        if (presenter.product.parameters.isNotEmpty()) {
            generateTabItem(R.string.parameters, TabType.PARAMS)
        }

        // Trimming means a description made only of whitespace gets no tab.
        if (presenter.product.detailText.trim().isNotEmpty()) {
            generateTabItem(R.string.description, TabType.DESCRIPTION)
        }

        generateTabItem(R.string.comments, TabType.COMMENT)

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                tabWasChanged(tab.position)
            }

        })

        tabWasChanged(0)
    }

    fun tabWasChanged(position: Int) {
        // The position must be a valid index into tabTypeList, which holds only as long as it
        // mirrors the tabs.
        val tabType = tabTypeList[position]
        parametersTextView.visibility = if (tabType == TabType.PARAMS) View.VISIBLE else View.GONE
        descriptionTextView.visibility = if (tabType == TabType.DESCRIPTION) View.VISIBLE else View.GONE
        addCommentLinearLayout.visibility = if (tabType == TabType.COMMENT) View.VISIBLE else View.GONE
        // The empty text and the comment list are shown only on the comment tab, chosen by whether
        // presenter.commentList is empty. The comment callbacks apply the selected tab again, as
        // the comments arrive after the tabs are built.
        if (tabType == TabType.COMMENT) {
            if (presenter.commentList.isEmpty()) {
                emptyCommentTextView.visibility = View.VISIBLE
                commentsLinearLayout.visibility = View.GONE
            } else {
                emptyCommentTextView.visibility = View.GONE
                commentsLinearLayout.visibility = View.VISIBLE
            }
        } else {
            emptyCommentTextView.visibility = View.GONE
            commentsLinearLayout.visibility = View.GONE
        }
    }

    fun generateTabItem(title: Int, tabType: TabType) {
        // Appended before addTab, so the new tab's position equals its index in tabTypeList.
        tabTypeList.add(tabType)
        val tab = tabLayout.newTab()
        // Inflated with no parent, since TabLayout takes ownership of the view through customView.
        val view = LayoutInflater.from(this).inflate(R.layout.product_tab_item, null, false)
        view.findViewById<TextView>(R.id.text_view).setText(title)
        tab.customView = view
        tabLayout.addTab(tab)
    }

    override fun onClick(view: View) {
        when (view) {
            toolbarFavouriteImageView -> {
                // Toggles the favourite state on the product itself, then redraws the toolbar icon
                // to match.
                if (presenter.product.isFavourite()) {
                    presenter.product.removeFromFavourite()
                } else {
                    presenter.product.addToFavourite()
                }
                updateFavouriteImageView()
            }
            toolbarCartImageView -> {
                openCartListActivity()
            }
            addCommentLinearLayout -> {
                // Falls back to an empty string when the product has no reviewsId.
                openCommentProductAddActivity(presenter.product.reviewsId ?: "")
            }
            relatedLinearLayout -> {
                openProductListActivity(productType = ProductRestService.ProductType.RECOMMENED)
            }
            categoryLinearLayout -> {
                // Top-level categories are searched first, then their children
                val category = (categoryList.find { it.id == presenter.product.categoryId }
                    ?: categoryList.flatMap { it.childs }.find { it.id == presenter.product.categoryId }) ?: return
                // Only top-level categories and their direct children are searched; when neither
                // matches, the return above ignores the click.
                openProductListActivity(category = category)
            }
            showCommentsTextView -> {
                // Does nothing when reviewsId is null.
                presenter.product.reviewsId?.let { openCommentProductListActivity(it) }
            }
        }
    }

    fun updateFavouriteImageView() {
        // A filled red heart marks a favourite and a gray outline marks one that is not.
        if (presenter.product.isFavourite()) {
            toolbarFavouriteImageView.setImageResource(R.drawable.icon_favourite_full)
            toolbarFavouriteImageView.setColorFilter(resources.getColor(R.color.colorRed))
        } else {
            toolbarFavouriteImageView.setImageResource(R.drawable.icon_favourite)
            toolbarFavouriteImageView.setColorFilter(resources.getColor(R.color.colorGray))
        }
    }

    fun updateCart() {
        // Counts cart entries rather than summed quantities, so two products with 3 units each
        // show 2. INVISIBLE keeps the badge's space when the count is 0.
        val count = ProductDatabase.cartProductList.size
        toolbarCartCountTextView.text = count.toString()
        toolbarCartCountTextView.visibility = if (count > 0) View.VISIBLE else View.INVISIBLE
    }

    override fun onLoadingProduct() {
        // The dialog is closed by either onSuccessProduct or onErrorProduct.
        showProgressDialog()
    }

    override fun onLoadingCart() {

    }

    override fun onErrorProduct() {
        // On failure the dialog closes but the content stays invisible.
        cancelProgressDialog()
    }

    override fun onErrorCart(throwable: Throwable) {

    }

    override fun onSuccessCart() {

    }

    override fun onSuccessProduct() {
        cancelProgressDialog()
        scrollView.visibility = View.VISIBLE
        updateFavouriteImageView()
        val item = presenter.product
        productBottomAddButtonView.setup(item)
        nameTextView.text = item.normalName
        priceTextView.text = resources.getString(R.string.amount_template).format(item.priceWithSale.amountStyle)
        measureTextView.text = "/" + item.measureName
        descriptionTextView.text = item.detailText
        // The preview picture comes first, followed by the gallery. A null preview is skipped, and
        // a null properties yields no gallery images.
        galleryAdapter.onSuccess(listOfNotNull(item.previewPicture) + (item.properties?.gallery ?: listOf()))
        // Attached only after the adapter has items, so the indicator has pages to count.
        indicator.attachToRecyclerView(gallerRecyclerView, snapHelper)
        // Only sale products show the old price and the savings. saleView is filled once here for
        // any sale, while the countdown timer starts only when the sale's active date is valid.
        if (item.hasSale) {
            saleRelativeLayout.visibility = View.VISIBLE
            oldPriceTextView.text = resources.getString(R.string.amount_template).format(item.price.amountStyle)
            economyLinearLayout.visibility = View.VISIBLE
            // economyPrice is truncated by toLong before formatting, so 1500.75 is shown as 1500.
            economyTextView.text = resources.getString(R.string.amount_template).format(item.economyPrice.toLong().amountStyle)
            item.sale?.let { sale ->
                if (sale.isActiveDateValid()) {
                    startSaleTimer()
                }
            }
            presenter.product.sale?.let { sale ->
                saleView.setup(sale, presenter.product)
            }
            saleView.visibility = View.VISIBLE
        }

        if (item.commentCount > 0) {
            ratingCountTextView.text = resources.getString(R.string.comment_quantity_template).format(item.commentCount)
        } else {
            ratingCountTextView.setText(R.string.no_comments)
        }

        // Each parameter becomes its own "name - value" line, such as "Color - Red" followed by
        // "Size - M". An empty list gives an empty string, and in that case no parameters tab is
        // added.
        parametersTextView.text = item.parameters.map { "${it.name} - ${it.value}" }.joinToString(separator = "\n")

        productCartView.setup(item)

        // Called on each successful load, after the views are filled.
        item.addToLatestProduct()

        // Built here and not in setupViews because the tab set depends on the loaded product.
        setupTabLayout()

        // Star n turns yellow when rating is at least n and stays gray otherwise, so a rating of
        // 3.7 gives three yellow stars and two gray ones.
        starImageView1.setColorFilter(resources.getColor(if (item.rating >= 1.0) R.color.colorYellow else R.color.colorGray))
        starImageView2.setColorFilter(resources.getColor(if (item.rating >= 2.0) R.color.colorYellow else R.color.colorGray))
        starImageView3.setColorFilter(resources.getColor(if (item.rating >= 3.0) R.color.colorYellow else R.color.colorGray))
        starImageView4.setColorFilter(resources.getColor(if (item.rating >= 4.0) R.color.colorYellow else R.color.colorGray))
        starImageView5.setColorFilter(resources.getColor(if (item.rating >= 5.0) R.color.colorYellow else R.color.colorGray))

        if (!item.available) {
            // Unavailable products lose the bottom add-to-cart bar.
            productBottomAddButtonView.visibility = View.GONE
        }
    }

    override fun onAddToCartLoading() {

    }

    override fun onAddToCartError(throwable: Throwable) {
        // The bottom widget is redrawn from presenter.product, so it shows the product's current
        // cart state after the failed request.
        productBottomAddButtonView.setup(presenter.product)
    }

    override fun onAddToCartSuccess() {
        productBottomAddButtonView.setup(presenter.product)
        makeSuccessToast(R.string.added_to_cart, Toast.LENGTH_SHORT)
        // Reloads the cart through the presenter, while updateCart reads the count from
        // ProductDatabase straight away.
        presenter.loadCartProduct()
        updateCart()
    }

    override fun onLoadingRemoveProduct() {

    }

    override fun onErrorRemoveProduct() {
        productBottomAddButtonView.setup(presenter.product)
    }

    override fun onSuccessRemoveProduct() {
        updateCart()
        productBottomAddButtonView.setup(presenter.product)
    }

    override fun onLoadingRemoveCountProduct() {

    }

    override fun onErrorRemoveCountProduct() {
        productBottomAddButtonView.setup(presenter.product)
    }

    override fun onSuccessRemoveCountProduct() {
        updateCart()
        productBottomAddButtonView.setup(presenter.product)
    }

    override fun onAddCountToCart(count: Double) {
        // Forwards the chosen quantity unchanged to the presenter, like onAddToCart below.
        presenter.addToCart(count)
    }

    override fun onItemClick(recyclerView: RecyclerView, item: Product, position: Int) {
        // Opens another instance of this screen for the tapped latest product.
        openProductActivity(item.id)
    }

    override fun onErrorCommentList() {

        // A failed load clears the list, then the current tab's visibility is applied again from
        // presenter.commentList.
        commentListAdapter.onSuccess(listOf())
        tabWasChanged(tabLayout.selectedTabPosition)
    }

    override fun onLoadingCommentList() {
    }

    override fun onSuccessCommentList() {
        commentListAdapter.onSuccess(presenter.commentList)
        // Comments can arrive after the tabs exist, so the selected tab's visibility is recomputed
        // to pick the empty text or the list.
        tabWasChanged(tabLayout.selectedTabPosition)
    }

    override fun onAddToCart(count: Double) {
        presenter.addToCart(count)
    }

    override fun onRemoveFromCart() {
        presenter.removeCartProduct()
    }

    override fun onRemoveQuantityFromCart(count: Double) {
        presenter.removeQuantityCartProduct(count)
    }

    @ProvidePresenter
    fun providerPresenter(): ProductPresenter {
        // Moxy calls this through the presenters binder; the id is set before the presenter is
        // returned.
        return ProductPresenter().also { it.productId = productId }
    }

    enum class TabType {
        PARAMS,
        DESCRIPTION,
        COMMENT
    }

    /**
     * Timer runs the task on its own thread, starting now (Date()) and then every 1000 ms. Each
     * tick posts to the main looper because views may only be touched on the main thread. The task
     * and the timer are kept in fields so onDestroy can cancel them.
     */
    fun startSaleTimer() {
        // Refreshes the sale countdown once a second on the main thread
        val task = object : TimerTask() {
            override fun run() {
                val handler = Handler(Looper.getMainLooper())
                handler.post(Runnable {
                    presenter.product.sale?.let { sale ->
                        saleView.setup(sale, presenter.product)
                    }
                })
            }
        }
        saleTimerTask = task
        saleTimer = Timer().apply { schedule(task, Date(), 1000) }
    }
}
