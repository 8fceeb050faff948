/*
 * Drives the catalogue screens end to end under Robolectric. Each test logs a user in against a
 * fresh Backend, opens MainActivity, then clicks through the category tree, brand grid, home
 * links, sort and filter sheets, search and barcode scan. It asserts what the lists show against
 * id lists built from backend.products, so order counts unless a test compares sets. setUp must
 * run first, since every helper reads backend and main. Small extension helpers turn adapter
 * positions into laid-out rows and taps, and wait for sheets shown by tag. A finished screen's
 * result reaches its caller only through handBack.
 */
package uz.orzon.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import backend.Backend
import backend.Product as SeedProduct

import uz.orzon.R
import uz.orzon.database.ProductDatabase
import uz.orzon.extensions.openSubCategoryListActivity
import uz.orzon.host.Host
import uz.orzon.ui.brand.BrandListActivity
import uz.orzon.ui.category.CategoryListActivity
import uz.orzon.ui.category.CategoryListFragment
import uz.orzon.ui.category.sub_category.SubCategoryListActivity
import uz.orzon.ui.main.MainActivity
import uz.orzon.ui.product.detail.ProductActivity
import uz.orzon.ui.product.filter.FilterActivity
import uz.orzon.ui.product.filter.brand.BrandListBottomDialog
import uz.orzon.ui.product.list.ProductListActivity
import uz.orzon.ui.product.list.category_choose.CategoryChooseBottomDialog
import uz.orzon.ui.product.search.SearchListActivity
import uz.orzon.ui.product.sort.SortBottomDialogFragment

/**
 * The catalogue, run as a user runs it, from the main screen's tabs, against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogTest {

    /**
     * The user logs in under this number, and backend.basket(phone) reads that user's basket back.
     */
    private val phone = "998901234567"
    private lateinit var backend: Backend
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        backend = Host.freshBackend()
        Host.logIn(backend, phone)
        // Resets the shared static cart, so items left by an earlier test can't change badge
        // counts or cart checks.
        ProductDatabase.cartProductList = mutableListOf()
        // Started only after logIn, so the main screen opens as a logged-in user.
        main = Host.start(MainActivity::class.java)
    }

    /** The row at an adapter position, scrolled into view and laid out. */
    private fun RecyclerView.row(position: Int): View {
        // Scrolling lays nothing out until the looper runs, so the helper waits until a holder
        // exists for the position. Because that wait is asserted, the !! below can't fail.
        scrollToPosition(position)
        assertTrue(Host.idleUntil { findViewHolderForAdapterPosition(position) != null })
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * With the default NO_ID the whole row is clicked; otherwise only the child view with that id,
     * such as the cart or favourite icon.
     */
    private fun RecyclerView.tap(position: Int, id: Int = View.NO_ID) {
        val row = row(position)
        Host.click(if (id == View.NO_ID) row else row.findViewById(id))
    }

    /**
     * Seeded product ids of one category in backend order, which is the order the lists are
     * expected to show.
     */
    private fun ids(category: String) = backend.products.filter { it.categoryId == category }.map { it.id }

    private fun ProductListActivity.shows(expected: List<String>) {
        // Waits for exactly the expected ids, then asserts anyway, so a timeout fails showing both
        // lists instead of a bare false.
        Host.idleUntil { productListAdapter.items.map { it.id } == expected }
        assertEquals(expected, productListAdapter.items.map { it.id })
    }

    /**
     * Switches to the catalogue tab and waits for one row per top-level category, which holds only
     * while every group is collapsed.
     */
    private fun catalogTree(): RecyclerView {
        Host.click(main.findViewById(R.id.linear_layout_catalog))
        val fragment = main.supportFragmentManager.findFragmentById(R.id.fragment_2) as CategoryListFragment
        assertTrue(Host.idleUntil { fragment.recyclerView.adapter?.itemCount == backend.categories.size })
        return fragment.recyclerView
    }

    /** Opens group [group] of the catalogue tab, then its child [child]: a product list. */
    private fun openList(group: Int, child: Int): ProductListActivity {
        val tree = catalogTree()
        tree.tap(group)
        // Child rows follow their open group, so child k of group g sits at position g + 1 + k;
        // for example, group 3, child 0 is row 4. This holds only because the groups above g are
        // collapsed in a freshly shown tree.
        tree.tap(group + 1 + child)
        return Host.follow(ProductListActivity::class.java)
    }

    private inline fun <reified T : DialogFragment> FragmentActivity.sheet(): T {
        // Sheets are found by their class's simple name used as the fragment tag.
        assertTrue(Host.idleUntil { supportFragmentManager.findFragmentByTag(T::class.simpleName) != null })
        return supportFragmentManager.findFragmentByTag(T::class.simpleName) as T
    }

    /**
     * dialog!! is non-null only once the sheet is shown, which sheet() has already waited for.
     */
    private fun DialogFragment.list(): RecyclerView = dialog!!.findViewById(R.id.recycler_view)

    /** More products in the stand-in's catalogue, after the seeded ones. */
    private fun addProducts(count: Int, category: String, brand: Int, name: String, price: Double) =
        synchronized(backend.lock) {
            // Holds backend.lock while writing to the store, so these writes don't interleave with
            // other code that takes the same lock.
            repeat(count) { i ->
                val id = "9$category$i"
                backend.store.products[id] = SeedProduct(id = id, categoryId = category, name = "$name $i",
                    brandId = brand, price = price + i, availableQuantity = 10.0).apply { sort = 10_000 + i }
            }
        }

    /** The host hands the finished screen's result back to the one that started it. */
    private fun handBack(caller: Activity, started: Intent, resultCode: Int, data: Intent?) {
        // Delivers the result to the caller as if the started screen had returned it, then lets
        // the reload it triggers run.
        shadowOf(caller).receiveResult(started, resultCode, data)
        Host.settle(100)
    }

    @Test
    fun catalogTreeOpensOneGroupAtATimeThenListsAndSubCategories() {
        val tree = catalogTree()

        tree.tap(0)
        // Row 5 is counted with group 0 still open. Opening that group closes group 0 again.
        tree.tap(5)

        // Бакалея (31, 32, 33) is open, Молочные продукты closed again.
        assertEquals(backend.categories.size + 3, tree.adapter!!.itemCount)
        // Row 4 is 32, which has no children and opens a product list. Row 3 is 31, which has
        // children and opens the sub-category screen.
        tree.tap(4)
        Host.follow(ProductListActivity::class.java).shows(ids("32"))
        tree.tap(3)
        val sub = Host.follow(SubCategoryListActivity::class.java)
        // On 31's screen, row 0 is 311 and row 1 is 312.
        sub.findViewById<RecyclerView>(R.id.recycler_view).tap(1)
        Host.follow(ProductListActivity::class.java).shows(ids("312"))
    }

    @Test
    fun subCategoryInALaterGroupOpensItsOwnList() {
        val grocery = backend.categories[2].id
        catalogTree()
        val fragment = main.supportFragmentManager.findFragmentById(R.id.fragment_2) as CategoryListFragment
        // Opens the sub-category screen straight from the third top-level category, without
        // tapping the tree.
        main.openSubCategoryListActivity(fragment.presenter.categoryList.first { it.id == grocery })
        val groups = Host.follow(SubCategoryListActivity::class.java).findViewById<RecyclerView>(R.id.recycler_view)

        groups.tap(0)
        // 31 is open with 311 and 312 below it: 33 is the fifth row.
        groups.tap(4)

        val list = Host.follow(ProductListActivity::class.java)
        // The list is for 33 itself, not for a parent group.
        assertEquals("33", list.presenter.category?.id)
        list.shows(ids("33"))
    }

    @Test
    fun categoryListKeepsOneRowPerCategoryAfterRotation() {
        Host.click(main.homeFragment.showPopularTextView)
        val screen = Host.followController(CategoryListActivity::class.java)
        // A lambda, because recreate replaces the activity and its fragment, which would leave a
        // captured view stale.
        val tree = { (screen.get().supportFragmentManager.findFragmentById(R.id.fragment_1) as CategoryListFragment).recyclerView }
        assertTrue(Host.idleUntil { tree().adapter?.itemCount == backend.categories.size })

        screen.recreate()
        Host.settle()

        // After recreation the tree must still hold one row per category, with no categories
        // appended a second time.
        assertEquals(backend.categories.size, tree().adapter?.itemCount)
    }

    @Test
    fun brandGridOpensTheBrandsProducts() {
        Host.click(main.findViewById(R.id.text_view_show_brands))
        val brands = Host.follow(BrandListActivity::class.java)
        assertTrue(Host.idleUntil { brands.brandListAdapter.itemCount == backend.brands.size })

        brands.recyclerView.tap(2)

        val list = Host.follow(ProductListActivity::class.java)
        val brand = backend.brands[2]
        assertEquals(brand.name, list.toolbarTitleTextView.text.toString())
        // The brand's list is expected in reverse backend order.
        list.shows(backend.products.filter { it.brandId == brand.id }.map { it.id }.reversed())
    }

    @Test
    fun homeSeeAllOpensTheMarkedList() {
        Host.click(main.findViewById(R.id.text_view_show_sale))

        val list = Host.follow(ProductListActivity::class.java)
        assertEquals(list.getString(R.string.sales), list.toolbarTitleTextView.text.toString())
        // Lists opened from a home link hide the sort control.
        assertEquals(View.GONE, list.sortLinearLayout.visibility)
        list.shows(backend.products.filter { it.sale != null }.map { it.id })
    }

    @Test
    fun categoryListAddsToCartMarksFavouritesSwitchesAndRefreshes() {
        // Group 3, child 0 is category 41.
        val list = openList(3, 0)
        val water = ids("41")
        list.shows(water)

        list.recyclerView.tap(0, R.id.image_view_cart)
        assertTrue(Host.idleUntil { list.toolbarCartCountTextView.text.toString() == "1" })
        list.recyclerView.tap(0, R.id.image_view_plus)
        // singleOrNull yields null while the basket holds anything other than one line, so this
        // waits for that one line to reach 2.
        assertTrue(Host.idleUntil { backend.basket(phone).singleOrNull()?.quantity?.toInt() == 2 })
        list.recyclerView.tap(1, R.id.image_view_favourite)
        assertEquals(listOf(water[1]), ProductDatabase.favouriteProductList.map { it.product.id })

        Host.click(list.toolbarTitleTextView)
        // The title opens the category chooser; row 1 switches to the second child, 42.
        list.sheet<CategoryChooseBottomDialog>().list().tap(1)
        list.shows(ids("42"))
        assertEquals(backend.categories[3].children[1].name, list.toolbarTitleTextView.text.toString())

        // SwipeRefreshLayout gives no public way to fire its listener, so reflection reads the
        // private mListener and calls onRefresh as a pull would. The list must still show 42: a
        // refresh reloads the switched category, not the one first opened.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(list.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        list.shows(ids("42"))
    }

    @Test
    fun sortSheetOffersEachOrderOnceAndSortsTheList() {
        // Group 1, child 1 is category 22.
        val list = openList(1, 1)

        Host.click(list.sortLinearLayout)
        val sheet = list.sheet<SortBottomDialogFragment>()
        // The titles are read before any choice; six distinct values mean no order is offered
        // twice.
        val titles = (0 until 6).map { sheet.list().row(it).findViewById<TextView>(R.id.text_view).text.toString() }
        assertEquals(6, titles.toSet().size)
        // Row 3 sorts by name ascending, and row 4 below sorts by price descending.
        sheet.list().tap(3)

        val fruit = backend.products.filter { it.categoryId == "22" }
        list.shows(fruit.sortedBy { it.name }.map { it.id })
        assertEquals(titles[3], list.sortTextView.text.toString())
        Host.click(list.sortLinearLayout)
        list.sheet<SortBottomDialogFragment>().list().tap(4)
        list.shows(fruit.sortedByDescending { it.price }.map { it.id })
    }

    @Test
    fun filterBoundsAndBrandNarrowTheListOfTheSwitchedCategory() {
        // One extra category-12 product of brand 2 at 70_000, so it counts toward the filter's
        // price bounds.
        addProducts(1, "12", 2, "Сыр плавленый", 70_000.0)
        val list = openList(0, 0)
        Host.click(list.toolbarTitleTextView)
        // The list first opens on 11 and is then switched to 12, so the filter must use the
        // switched category.
        list.sheet<CategoryChooseBottomDialog>().list().tap(1)
        list.shows(ids("12"))

        Host.click(list.filterLinearLayout)
        val filter = Host.follow(FilterActivity::class.java)
        assertTrue(Host.idleUntil { filter.linearLayout.visibility == View.VISIBLE })
        val prices = backend.products.filter { it.categoryId == "12" }.map { it.price.toLong() }
        // The filter's bounds are the lowest and highest prices in category 12, the added product
        // included.
        assertEquals(listOf(prices.min(), prices.max()), listOf(filter.presenter.minPrice, filter.presenter.maxPrice))
        Host.click(filter.brandsLinearLayout)
        // Row 0 is brand 1.
        filter.sheet<BrandListBottomDialog>().list().tap(0)
        assertTrue(Host.idleUntil { filter.selectedBrandId == 1 })
        // setMaxStartValue takes effect only after apply.
        filter.priceRangeSeekbar.setMaxStartValue(70_000f).apply()
        Host.click(filter.applyButton)

        handBack(list, filter.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        // Brand 1 with an upper bound of 70_000 leaves only product 122.
        list.shows(listOf("122"))
        assertEquals(listOf(60_000L, 70_000L), listOf(list.presenter.minPrice, list.presenter.maxPrice))
        assertEquals(1, list.presenter.brandId)
    }

    @Test
    fun brandListPagesUpToItsTotal() {
        // Twenty-five brand-5 products, so the list needs more than one page.
        addProducts(25, "33", 5, "Печенье", 5_000.0)
        Host.click(main.findViewById(R.id.text_view_show_brands))
        val brands = Host.follow(BrandListActivity::class.java)
        assertTrue(Host.idleUntil { brands.brandListAdapter.itemCount == backend.brands.size })
        brands.recyclerView.tap(4)

        val list = Host.follow(ProductListActivity::class.java)
        assertTrue(Host.idleUntil { list.productListAdapter.itemCount == 20 })
        // Reaching the last row of the first page of 20 loads the next page.
        list.recyclerView.row(19)
        assertTrue(Host.idleUntil { list.productListAdapter.itemCount > 20 })
        // Scrolls to the new end so that any further page loads too.
        list.recyclerView.row(list.productListAdapter.itemCount - 1)
        Host.settle()

        val all = backend.products.filter { it.brandId == 5 }.map { it.id }
        // Set and count together prove that every brand-5 product appears once, with none repeated
        // across pages.
        assertEquals(all.toSet(), list.productListAdapter.items.map { it.id }.toSet())
        assertEquals(all.size, list.productListAdapter.itemCount)
    }

    private fun openSearch(): SearchListActivity {
        Host.click(main.findViewById(R.id.linear_layout_search))
        return Host.follow(SearchListActivity::class.java)
    }

    @Test
    fun searchFindsAsTheUserTypesPageByPageWithFavourites() {
        addProducts(25, "33", 5, "Печенье", 5_000.0)
        val search = openSearch()

        // An upper-case query must match the mixed-case names, so search ignores case. It shows 20
        // results first and 26 once the second page loads.
        search.toolbarSearchEditText.setText("ПЕЧЕН")
        assertTrue(Host.idleUntil { search.searchListAdapter.itemCount == 20 })
        search.recyclerView.row(19)
        assertTrue(Host.idleUntil { search.searchListAdapter.itemCount == 26 })
        search.recyclerView.tap(25, R.id.image_view_favourite)

        assertEquals(listOf(search.searchListAdapter.items[25].id), ProductDatabase.favouriteProductList.map { it.product.id })
        // A new query replaces the results rather than adding to them.
        search.toolbarSearchEditText.setText("сок")
        assertTrue(Host.idleUntil { search.searchListAdapter.items.map { it.id } == ids("42") })
    }

    @Test
    fun clearedSearchShowsThePlaceholderWithoutAskingTheBackend() {
        val search = openSearch()
        search.toolbarSearchEditText.setText("сок")
        assertTrue(Host.idleUntil { search.searchListAdapter.itemCount > 0 })
        // From here the backend answers nothing, so an empty query must clear the list without a
        // request.
        Host.stopBackend()

        search.toolbarSearchEditText.setText("")
        Host.settle()

        assertEquals(0, search.searchListAdapter.itemCount)
        assertEquals(View.VISIBLE, search.placeholderLinearLayout.visibility)
    }

    @Test
    fun searchCartStepsByTheProductsUnit() {
        val search = openSearch()
        search.toolbarSearchEditText.setText("Яблоки")
        assertTrue(Host.idleUntil { search.searchListAdapter.itemCount == 1 })

        for (button in listOf(R.id.image_view_cart, R.id.image_view_plus, R.id.image_view_minus)) {
            // The cart list is replaced on each change, so an identity check tells when a tap has
            // been applied before the next one is made.
            val before = ProductDatabase.cartProductList
            search.recyclerView.tap(0, button)
            assertTrue(Host.idleUntil { ProductDatabase.cartProductList !== before })
        }

        // Cart and plus each add one unit and minus removes one, so one unit is left: 0.5.
        assertEquals("0.5", backend.basket(phone).single().quantity.toPlainString())
    }

    @Test
    fun searchWithoutResultsLinksToTheCategoryList() {
        val search = openSearch()
        search.toolbarSearchEditText.setText("пылесос")
        assertTrue(Host.idleUntil { search.notFoundTextView.visibility == View.VISIBLE })

        Host.click(search.categoryLinearLayout)

        val categories = Host.follow(CategoryListActivity::class.java)
        val tree = (categories.supportFragmentManager.findFragmentById(R.id.fragment_1) as CategoryListFragment).recyclerView
        assertTrue(Host.idleUntil { tree.adapter?.itemCount == backend.categories.size })
        // Opens group 1; its child 1 is then row 1 + 1 + 1 = 3, category 22.
        tree.tap(1)
        tree.tap(3)
        Host.follow(ProductListActivity::class.java).shows(ids("22"))
    }

    private fun scan(search: SearchListActivity, resultCode: Int, code: String?) {
        Host.click(search.toolbarScanImageView)
        // The scan icon must start the barcode CaptureActivity. A null code hands back a result
        // without data.
        val scanner = Host.nextStartedIntent()!!
        assertEquals(CaptureActivity::class.java.name, scanner.component?.className)
        handBack(search, scanner, resultCode, code?.let { Intent().putExtra(Intents.Scan.RESULT, it) })
    }

    @Test
    fun scannedBarcodeOpensTheProduct() {
        val search = openSearch()

        // A code that the backend resolves to product 101.
        scan(search, Activity.RESULT_OK, "4780000001011")

        assertEquals("101", Host.follow(ProductActivity::class.java).intent.getStringExtra(ProductActivity.BUNDLE_KEY_PRODUCT_ID))
    }

    @Test
    fun unknownOrCancelledScanOpensNothing() {
        val search = openSearch()

        // A code no product has: nothing opens, and no dialog is left showing.
        scan(search, Activity.RESULT_OK, "4780000009999")
        Host.settle()
        assertNull(Host.nextStartedIntent())
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)

        // A cancelled scan only shows the search_not_found toast.
        scan(search, Activity.RESULT_CANCELED, null)
        assertEquals(search.getString(R.string.search_not_found), Host.latestToastText())
        assertNull(Host.nextStartedIntent())
    }
}
