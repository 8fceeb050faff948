/*
 * Builds the shop's home screen: a swipeable banner strip, two mini-banner lists, popular
 * categories, several product rows, brands, recipe categories and comments. onCreatedView finds
 * the views, creates one adapter per list, wires the clicks, then asks the presenter for data. The
 * presenter answers through a set of view callbacks for each section: loading hides the section's
 * container, and success hands the data to its adapter and usually shows the container only when
 * the list is non-empty. Product cards report cart actions to this fragment as OnCartListener,
 * which forwards them to the presenter, and cart errors rebind the product rows. Category clicks
 * are resolved through the shared categoryList.
 */
package uz.orzon.ui.home

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import moxy.presenter.InjectPresenter
import uz.orzon.R
import uz.orzon.extensions.widthProcent
import uz.orzon.extensions.makeWarningToast
import uz.orzon.extensions.openBrandListActivity
import uz.orzon.extensions.openCategoryListActivity
import uz.orzon.extensions.openCommentSiteListActivity
import uz.orzon.extensions.openProductActivity
import uz.orzon.extensions.openProductListActivity
import uz.orzon.extensions.openRecipeCategoryListActivity
import uz.orzon.extensions.openRecipeListActivity
import uz.orzon.extensions.openSubCategoryListActivity
import uz.orzon.models.categoryList
import uz.orzon.models.banner.Banner
import uz.orzon.models.brand.Brand
import uz.orzon.models.product.Category
import uz.orzon.models.product.Product
import uz.orzon.models.recipe.RecipeCategory
import uz.orzon.rest.services.ProductRestService
import uz.orzon.ui.base.BaseFragment
import uz.orzon.ui.home.adapters.HomeBannerAdapter
import uz.orzon.ui.home.adapters.HomeBrandListAdapter
import uz.orzon.ui.home.adapters.HomeCommentListAdapter
import uz.orzon.ui.home.adapters.HomeDayProductListAdapter
import uz.orzon.ui.home.adapters.HomeMiniBannerAdapter
import uz.orzon.ui.home.adapters.HomeProductListAdapter
import uz.orzon.ui.home.adapters.HomeRecipeCategoryListAdapter
import uz.orzon.ui.home.adapters.PopularCategoryListAdapter
import uz.orzon.util.listeners.OnCartListener
import uz.simple.base.extensions.dp
import uz.simple.base.ui.recyclerview.OnItemClickListener

class HomeFragment : BaseFragment(), HomeView, OnCartListener {
    override fun getLayoutId(): Int = R.layout.fragment_home

    /**
     * Filled through HomeFragment$$PresentersBinder, which creates a new HomePresenter and assigns
     * it here; being lateinit, it must be set before onCreatedView uses it.
     */
    @InjectPresenter
    lateinit var presenter: HomePresenter

    /**
     * Every lateinit view and adapter below is assigned in onCreatedView; reading one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var bannerRecyclerView: RecyclerView
    lateinit var bannerListAdapter: HomeBannerAdapter
    lateinit var miniBannerRecyclerView: RecyclerView
    lateinit var miniBannerListAdapter: HomeMiniBannerAdapter
    lateinit var bottomMiniBannerRecyclerView: RecyclerView
    lateinit var bottomMiniBannerListAdapter: HomeMiniBannerAdapter

    lateinit var popularRecyclerView: RecyclerView
    lateinit var popularCategoryListAdapter: PopularCategoryListAdapter

    lateinit var newProductsRecyclerView: RecyclerView
    lateinit var newProductListAdapter: HomeProductListAdapter

    lateinit var brandsRecyclerView: RecyclerView
    lateinit var homeBrandListAdapter: HomeBrandListAdapter

    lateinit var saleRecyclerView: RecyclerView
    lateinit var saleProductListAdapter: HomeProductListAdapter

    lateinit var dayRecyclerView: RecyclerView
    lateinit var dayProductListAdapter: HomeDayProductListAdapter

    lateinit var topRecyclerView: RecyclerView
    lateinit var topProductListAdapter: HomeProductListAdapter

    lateinit var recommendedRecyclerView: RecyclerView
    lateinit var recommendedProductListAdapter: HomeProductListAdapter

    lateinit var recipeRecyclerView: RecyclerView
    lateinit var recipeCategoryListAdapter: HomeRecipeCategoryListAdapter

    lateinit var commentsRecyclerView: RecyclerView
    lateinit var commentsListAdapter: HomeCommentListAdapter

    /**
     * Section containers; the presenter callbacks switch these between GONE and VISIBLE so a whole
     * section appears or disappears at once.
     */
    lateinit var bannersRelativeLayout: RelativeLayout
    lateinit var miniBannersRelativeLayout: RelativeLayout
    lateinit var bottomMiniBannersRelativeLayout: RelativeLayout

    lateinit var popularLinearLayout: LinearLayout
    lateinit var saleLinearLayout: LinearLayout
    lateinit var recommendedLinearLayout: LinearLayout
    lateinit var recipeLinearLayout: LinearLayout
    lateinit var newLinearLayout: LinearLayout
    lateinit var topProductsLinearLayout: LinearLayout
    lateinit var dayProductsLinearLayout: LinearLayout
    lateinit var brandsLinearLayout: LinearLayout
    lateinit var commentsLinearLayout: LinearLayout

    /**
     * Each "show all" label is routed to onClick, which opens the full list for its section.
     */
    lateinit var showRecipeTextView: TextView
    lateinit var showSaleTextView: TextView
    lateinit var showPopularTextView: TextView
    lateinit var showNewTextView: TextView
    lateinit var showRecomendedTextView: TextView
    lateinit var showTopTextView: TextView
    lateinit var showCommentsTextView: TextView
    lateinit var showBrandsTextView: TextView

    /**
     * Makes the banner list settle on one banner per swipe; it is attached only to
     * bannerRecyclerView.
     */
    val bannerPagerSnapHelper = PagerSnapHelper()
    /**
     * Shared by the top banner adapter and both mini-banner adapters. A product banner opens its
     * product, and productId!! throws if that id is null. A category banner opens the matching
     * category's product list. A banner that is neither does nothing.
     */
    val bannerClickListener: OnItemClickListener<Banner> = object : OnItemClickListener<Banner> {
        override fun onItemClick(recyclerView: RecyclerView, item: Banner, position: Int) {
            if (item.isProductBanner) activity?.openProductActivity(item.productId!!) else if (item.isCategoryBanner) {
                // The first category in list order, top-level or child, whose id matches the banner's
                var category: Category? = null
                // Only top-level categories and their direct children are searched, and every item
                // is visited without an early exit. Example: for [A(1, children [B(5)]), C(5)] and
                // categoryId 5, A fails, B is taken from A's children, and the null checks keep C
                // from replacing it.
                categoryList.forEach { categoryItem ->
                    if (category == null && categoryItem.id == item.categoryId) category = categoryItem
                    if (category == null) category = categoryItem.childs.find { child -> child.id == item.categoryId }
                }
                // When nothing matches, including when categoryList is empty, nothing opens.
                category?.let { foundCategory -> activity?.openProductListActivity(foundCategory) }
            }
        }
    }

    /**
     * Runs once the layout is inflated. Every view and adapter is assigned before
     * presenter.getData(), because the presenter's callbacks write into those fields.
     */
    override fun onCreatedView(view: View) {
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout)

        popularLinearLayout = view.findViewById(R.id.linear_layout_popular)
        recipeLinearLayout = view.findViewById(R.id.linear_layout_recipe)
        saleLinearLayout = view.findViewById(R.id.linear_layout_sale)
        recommendedLinearLayout = view.findViewById(R.id.linear_layout_recomended)
        topProductsLinearLayout = view.findViewById(R.id.linear_layout_top_products)
        newLinearLayout = view.findViewById(R.id.linear_layout_new)
        dayProductsLinearLayout = view.findViewById(R.id.linear_layout_day_products)
        brandsLinearLayout = view.findViewById(R.id.linear_layout_brands)
        bannersRelativeLayout = view.findViewById(R.id.relative_layout_banner)
        miniBannersRelativeLayout = view.findViewById(R.id.relative_layout_banner_mini)
        commentsLinearLayout = view.findViewById(R.id.linear_layout_comments)
        bottomMiniBannersRelativeLayout = view.findViewById(R.id.relative_layout_banner_mini_bottom)

        bannerRecyclerView = view.findViewById(R.id.recycler_view_banner)
        bannerPagerSnapHelper.attachToRecyclerView(bannerRecyclerView)
        bannerListAdapter = HomeBannerAdapter(bannerRecyclerView)
        bannerListAdapter.onItemClickListener = bannerClickListener

        miniBannerRecyclerView = view.findViewById(R.id.recycler_view_banner_mini)
        miniBannerListAdapter = HomeMiniBannerAdapter(miniBannerRecyclerView)
        miniBannerListAdapter.onItemClickListener = bannerClickListener

        bottomMiniBannerRecyclerView = view.findViewById(R.id.recycler_view_banner_mini_bottom)
        bottomMiniBannerListAdapter = HomeMiniBannerAdapter(bottomMiniBannerRecyclerView)
        bottomMiniBannerListAdapter.onItemClickListener = bannerClickListener

        popularRecyclerView = view.findViewById(R.id.recycler_view_popular)
        popularCategoryListAdapter = PopularCategoryListAdapter(popularRecyclerView)
        // Resolves the clicked item to its entry in the shared categoryList, so the children
        // checked below come from that list and not from the item itself.
        popularCategoryListAdapter.onItemClickListener = object : OnItemClickListener<Category> {
            override fun onItemClick(recyclerView: RecyclerView, item: Category, position: Int) {
                // All top-level categories are searched before any child. With the data from the
                // banner example, id 5 resolves to C here, whereas the banner lookup picks B.
                val category = categoryList.find { category -> category.id == item.id }
                        ?: categoryList.flatMap { category -> category.childs }.find { category -> category.id == item.id };
                category?.let {
                    // A category with children opens its subcategory list, and a leaf opens its
                    // product list. An id found nowhere does nothing.
                    if (it.childs.isNotEmpty()) activity?.openSubCategoryListActivity(it) else activity?.openProductListActivity(it);
                }
            }
        }

        newProductsRecyclerView = view.findViewById(R.id.recycler_view_new_products)
        newProductListAdapter = HomeProductListAdapter(newProductsRecyclerView)
        // Cart actions from these cards arrive in onCartAdd, onCartRemoveQuantity and onCartRemove
        // below.
        newProductListAdapter.onCartListener = this
        // In each of the five product rows, tapping a product opens the product screen by its id.
        newProductListAdapter.onItemClickListener = object : OnItemClickListener<Product> {
            override fun onItemClick(recyclerView: RecyclerView, item: Product, position: Int) {
                activity?.openProductActivity(item.id);
            }
        }

        saleRecyclerView = view.findViewById(R.id.recycler_view_sale)
        saleProductListAdapter = HomeProductListAdapter(saleRecyclerView)
        saleProductListAdapter.onCartListener = this
        saleProductListAdapter.onItemClickListener = object : OnItemClickListener<Product> {
            override fun onItemClick(recyclerView: RecyclerView, item: Product, position: Int) {
                activity?.openProductActivity(item.id);
            }
        }

        dayRecyclerView = view.findViewById(R.id.recycler_view_day)
        // The day row uses its own adapter class but gets the same cart and click handlers as the
        // other product rows.
        dayProductListAdapter = HomeDayProductListAdapter(dayRecyclerView)
        dayProductListAdapter.onCartListener = this
        dayProductListAdapter.onItemClickListener = object : OnItemClickListener<Product> {
            override fun onItemClick(recyclerView: RecyclerView, item: Product, position: Int) {
                activity?.openProductActivity(item.id);
            }
        }

        topRecyclerView = view.findViewById(R.id.recycler_view_top)
        topProductListAdapter = HomeProductListAdapter(topRecyclerView)
        topProductListAdapter.onCartListener = this
        topProductListAdapter.onItemClickListener = object : OnItemClickListener<Product> {
            override fun onItemClick(recyclerView: RecyclerView, item: Product, position: Int) {
                activity?.openProductActivity(item.id);
            }
        }

        recommendedRecyclerView = view.findViewById(R.id.recycler_view_recommended)
        recommendedProductListAdapter = HomeProductListAdapter(recommendedRecyclerView)
        recommendedProductListAdapter.onCartListener = this
        recommendedProductListAdapter.onItemClickListener = object : OnItemClickListener<Product> {
            override fun onItemClick(recyclerView: RecyclerView, item: Product, position: Int) {
                activity?.openProductActivity(item.id);
            }
        }

        recipeRecyclerView = view.findViewById(R.id.recycler_view_recipe)
        recipeCategoryListAdapter = HomeRecipeCategoryListAdapter(recipeRecyclerView)
        recipeCategoryListAdapter.onItemClickListener = object : OnItemClickListener<RecipeCategory> {
            override fun onItemClick(recyclerView: RecyclerView, item: RecipeCategory, position: Int) {
                activity?.openRecipeListActivity(item);
            }
        }

        brandsRecyclerView = view.findViewById(R.id.recycler_view_brands)
        homeBrandListAdapter = HomeBrandListAdapter(brandsRecyclerView)
        homeBrandListAdapter.onItemClickListener = object : OnItemClickListener<Brand> {
            override fun onItemClick(recyclerView: RecyclerView, item: Brand, position: Int) {
                // The brand is passed by parameter name, so the product list opens for this brand
                // instead of for a category or product type.
                activity?.openProductListActivity(brand = item);
            }
        }

        // Two mini banners per row with a 160:102 image ratio, plus vertical spacing
        miniBannerRecyclerView.layoutParams.apply {
            // Example: if 1.0.widthProcent gives 1080 and dp is ×3, then (1080 − 180) / 2 =
            // 450. Then 450 × 102 / 160.0 = 286.875, plus 90 gives 376.875, which toInt truncates
            // to 376.
            height = (30.dp + (1.0.widthProcent - 60.dp) / 2 * 102 / 160.0).toInt();
            // Assigning layoutParams back calls setLayoutParams, which makes the view lay out
            // again with the new height; changing the height field alone does not request a
            // layout.
            miniBannerRecyclerView.layoutParams = this;
        }
        bottomMiniBannerRecyclerView.layoutParams.apply {
            // This is the same formula as the top mini list with its terms reordered, so both
            // mini-banner lists get the same height.
            height = ((1.0.widthProcent - 60.dp) / 2 * 102 / 160.0 + 30.dp).toInt();
            bottomMiniBannerRecyclerView.layoutParams = this;
        }

        commentsRecyclerView = view.findViewById(R.id.recycler_view_comments)
        commentsListAdapter = HomeCommentListAdapter(commentsRecyclerView)

        showRecipeTextView = view.findViewById(R.id.text_view_show_recipe)
        showSaleTextView = view.findViewById(R.id.text_view_show_sale)
        showPopularTextView = view.findViewById(R.id.text_view_show_popular)
        showNewTextView = view.findViewById(R.id.text_view_show_new)
        showRecomendedTextView = view.findViewById(R.id.text_view_show_recomended)
        showTopTextView = view.findViewById(R.id.text_view_show_top)
        showCommentsTextView = view.findViewById(R.id.text_view_show_comments)
        showBrandsTextView = view.findViewById(R.id.text_view_show_brands)

        // Pull-to-refresh asks the presenter to reload; the spinner is cleared in onRefresh.
        swipeRefreshLayout.setOnRefreshListener {
            presenter.refresh()
        }

        showRecipeTextView.setOnClickListener(this)
        showSaleTextView.setOnClickListener(this)
        showPopularTextView.setOnClickListener(this)
        showNewTextView.setOnClickListener(this)
        showRecomendedTextView.setOnClickListener(this)
        showTopTextView.setOnClickListener(this)
        showCommentsTextView.setOnClickListener(this)
        showBrandsTextView.setOnClickListener(this)
        // Called last, after every field above has been assigned.
        presenter.getData()
    }

    /**
     * Each time the fragment resumes, the five product rows are rebound from the presenter's
     * stored lists, so changes made to those lists while it was paused show up. Section visibility
     * is not touched, and the other sections are not rebound.
     */
    override fun onResume() {
        super.onResume()
        topProductListAdapter.onSuccess(presenter.topProductList);
        saleProductListAdapter.onSuccess(presenter.saleProductList)
        recommendedProductListAdapter.onSuccess(presenter.recommendedProductList)
        newProductListAdapter.onSuccess(presenter.newProductList)
        dayProductListAdapter.onSuccess(presenter.dayProductList)
    }

    /**
     * Matches the clicked view by reference against the eight "show all" labels, and any other
     * view falls through with no action. Sale, new, recommended and top all open the same product
     * list screen, each with its own ProductType.
     */
    override fun onClick(v: View) {
        when {
            v == showRecipeTextView -> {
                activity?.openRecipeCategoryListActivity();
            }

            v == showSaleTextView -> {
                activity?.openProductListActivity(productType = ProductRestService.ProductType.SALE);
            }

            v == showNewTextView -> {
                activity?.openProductListActivity(productType = ProductRestService.ProductType.NEW);
            }

            v == showRecomendedTextView -> {
                activity?.openProductListActivity(productType = ProductRestService.ProductType.RECOMMENED);
            }

            v == showTopTextView -> {
                activity?.openProductListActivity(productType = ProductRestService.ProductType.TOP);
            }

            v == showCommentsTextView -> {
                activity?.openCommentSiteListActivity();
            }

            v == showBrandsTextView -> {
                activity?.openBrandListActivity();
            }

            v == showPopularTextView -> {
                activity?.openCategoryListActivity()
            }
        }
    }

    /**
     * Clears eight adapters and stops the refresh spinner. The day row and the three banner lists
     * keep their items, and no section container changes visibility here.
     */
    override fun onRefresh() {
        popularCategoryListAdapter.onSuccess(emptyList())

        newProductListAdapter.onSuccess(emptyList())
        saleProductListAdapter.onSuccess(emptyList())
        topProductListAdapter.onSuccess(emptyList())
        recommendedProductListAdapter.onSuccess(emptyList())
        recipeCategoryListAdapter.onSuccess(emptyList())
        homeBrandListAdapter.onSuccess(emptyList());
        commentsListAdapter.onSuccess(emptyList());

        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Popular categories stay hidden while loading and after an error.
     */
    override fun onLoadingPopularCategory() {
        popularLinearLayout.visibility = View.GONE
    }

    override fun onErrorPopularCategory(throwable: Throwable) {
        popularLinearLayout.visibility = View.GONE
    }

    /**
     * The parameter shadows the imported categoryList, so this method sees only the received list.
     * An empty list leaves the section hidden.
     */
    override fun onSuccessPopularCategory(categoryList: List<Category>) {
        if (categoryList.isNotEmpty()) {
            popularLinearLayout.visibility = View.VISIBLE
        }
        popularCategoryListAdapter.onSuccess(categoryList)
    }

    override fun onLoadingBrandList() {
        brandsLinearLayout.visibility = View.GONE
    }

    /**
     * This error callback and the other empty ones leave their section in the hidden state set by
     * its loading callback.
     */
    override fun onErrorBrandList(throwable: Throwable) {
    }

    /**
     * Unlike the other sections, brands are shown even when the list is empty.
     */
    override fun onSuccessBrandList(brandList: List<Brand>) {
        brandsLinearLayout.visibility = View.VISIBLE
        homeBrandListAdapter.onSuccess(brandList)
    }

    override fun onLoadingSaleProductList() {
        saleLinearLayout.visibility = View.GONE
    }

    /**
     * Stock-list callbacks have no effect on this screen.
     */
    override fun onErrorStockProductList(throwable: Throwable) {
    }

    override fun onErrorSaleProductList(throwable: Throwable) {
    }

    /**
     * The row reads the presenter's saleProductList instead of a parameter; onResume rebinds from
     * the same list.
     */
    override fun onSuccessSaleProductList() {
        saleProductListAdapter.onSuccess(presenter.saleProductList)
        if (presenter.saleProductList.isNotEmpty()) saleLinearLayout.visibility = View.VISIBLE
    }

    override fun onLoadingRecommendedProductList() {
        recommendedLinearLayout.visibility = View.GONE
    }

    override fun onErrorRecommendedProductList(throwable: Throwable) {
    }

    override fun onSuccessRecommendedProductList() {
        recommendedProductListAdapter.onSuccess(presenter.recommendedProductList)
        if (presenter.recommendedProductList.isNotEmpty()) recommendedLinearLayout.visibility = View.VISIBLE
    }

    override fun onLoadingNewProductList() {
        newLinearLayout.visibility = View.GONE
    }

    override fun onErrorNewProductList(throwable: Throwable) {
    }

    override fun onSuccessNewProductList() {
        newProductListAdapter.onSuccess(presenter.newProductList)
        if (presenter.newProductList.isNotEmpty()) newLinearLayout.visibility = View.VISIBLE
    }

    override fun onLoadingDayProductList() {
        dayProductsLinearLayout.visibility = View.GONE
    }

    /**
     * Day products are hidden again on error, matching the loading state.
     */
    override fun onErrorDayProductList(throwable: Throwable) {
        dayProductsLinearLayout.visibility = View.GONE
    }

    override fun onSuccessDayProductList() {
        dayProductListAdapter.onSuccess(presenter.dayProductList)
        if (presenter.dayProductList.isNotEmpty()) dayProductsLinearLayout.visibility = View.VISIBLE
    }

    override fun onLoadingTopProductList() {
        topProductsLinearLayout.visibility = View.GONE
    }

    override fun onErrorTopProductList(throwable: Throwable) {
    }

    override fun onSuccessTopProductList() {
        topProductListAdapter.onSuccess(presenter.topProductList)
        if (presenter.topProductList.isNotEmpty()) topProductsLinearLayout.visibility = View.VISIBLE
    }

    override fun onLoadingRecipeCategorytList() {
        recipeLinearLayout.visibility = View.GONE
    }

    override fun onErrorRecipeCategoryList(throwable: Throwable) {
    }

    override fun onSuccessRecipeCategoryList() {
        recipeCategoryListAdapter.onSuccess(presenter.recipeCategoryList)
        if (presenter.recipeCategoryList.isNotEmpty()) recipeLinearLayout.visibility = View.VISIBLE
    }

    override fun onLoadingBannerList() {
        bannersRelativeLayout.visibility = View.GONE
    }

    override fun onErrorBannerList(throwable: Throwable) {
    }

    /**
     * The adapter gets the argument, but the scroll position and visibility use
     * presenter.bannerList. The start position is the banner count times 5000: 4 banners give
     * 20000, which is a multiple of 4, and an empty list gives 0.
     */
    override fun onSuccessBannerList(bannerList: List<Banner>) {
        bannerListAdapter.onSuccess(bannerList)
        bannerRecyclerView.scrollToPosition(presenter.bannerList.size * 5000);
        if (presenter.bannerList.isNotEmpty()) bannersRelativeLayout.visibility = View.VISIBLE
    }

    override fun onLoadingMiniBannerList() {
        miniBannersRelativeLayout.visibility = View.GONE
    }

    override fun onErrorMiniBannerList(throwable: Throwable) {
    }

    override fun onSuccessMiniBannerList(bannerList: List<Banner>) {
        miniBannerListAdapter.onSuccess(bannerList)
        // Visibility follows presenter.miniTopBannerList, not the bannerList argument.
        if (presenter.miniTopBannerList.isNotEmpty()) miniBannersRelativeLayout.visibility = View.VISIBLE
    }

    override fun onLoadingBottomMiniBannerList() {
        bottomMiniBannersRelativeLayout.visibility = View.GONE
    }

    override fun onErrorBottomMiniBannerList(throwable: Throwable) {
    }

    override fun onSuccessBottomMiniBannerList(bannerList: List<Banner>) {
        bottomMiniBannerListAdapter.onSuccess(bannerList)
        // Visibility follows presenter.miniBottomBannerList, not the bannerList argument.
        if (presenter.miniBottomBannerList.isNotEmpty()) bottomMiniBannersRelativeLayout.visibility = View.VISIBLE
    }

    override fun onLoadingCommentList() {
        commentsLinearLayout.visibility = View.GONE
    }

    override fun onErrorCommentList() {

    }

    override fun onSuccessCommentList() {
        commentsListAdapter.onSuccess(presenter.commentList)
        if (presenter.commentList.isNotEmpty()) commentsLinearLayout.visibility = View.VISIBLE
    }

    override fun onLoadingAddProduct() {
    }

    /**
     * A failed add shows a short warning toast and rebinds every product row, so the cards redraw
     * from their current data.
     */
    override fun onErrorAddProduct() {
        makeWarningToast(R.string.there_are_not_products, Toast.LENGTH_SHORT);
        updateCart()
    }

    override fun onSuccessAddProduct() {
    }

    override fun onLoadingRemoveProduct() {
    }

    /**
     * Failed removals rebind the product rows the same way. The loading and success callbacks for
     * cart changes do nothing.
     */
    override fun onErrorRemoveProduct() {
        updateCart()
    }

    override fun onSuccessRemoveProduct() {
    }

    override fun onLoadingRemoveCountProduct() {
    }

    override fun onErrorRemoveCountProduct() {
        updateCart()
    }

    override fun onSuccessRemoveCountProduct() {
    }

    override fun onLoadingStockProductList() {
    }


    override fun onSuccessStockProductList() {
    }

    /**
     * The quantity argument is not passed on; the presenter receives only the product, here and in
     * onCartRemoveQuantity.
     */
    override fun onCartAdd(product: Product, quantity: Double?) {
        presenter.addCartProduct(product)
    }

    override fun onCartRemoveQuantity(product: Product, quantity: Double?) {
        presenter.removeQuantityCartProduct(product)
    }

    override fun onCartRemove(product: Product) {
        presenter.removeCartProduct(product)
    }

    /**
     * Calls notifyDataSetChanged on the five adapters that carry cart controls, so each visible
     * card rebinds. The category, brand, recipe, comment and banner lists are left alone.
     */
    fun updateCart() {
        newProductListAdapter.notifyDataSetChanged()
        saleProductListAdapter.notifyDataSetChanged()
        recommendedProductListAdapter.notifyDataSetChanged()
        topProductListAdapter.notifyDataSetChanged()
        dayProductListAdapter.notifyDataSetChanged()
    }
}
