/*
 * Tests the main shell and its home tab under Robolectric against a fresh Backend: tab switching
 * and back, sending the push token, the daily update dialog, push notifications and where their
 * taps lead, and the home sections with their basket steppers. Most tests log in and open main
 * through Host. openHome additionally waits until all twelve home sections are visible, so no test
 * reads a section before it has loaded. Taps are checked through the next started intent and
 * basket effects through backend.basket(phone). tearDown clears the latest-version property, so
 * the update test can't leak into others.
 */
package uz.orzon.ui

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import backend.Backend

import com.github.javiersantos.appupdater.AppUpdaterUtils
import com.google.firebase.messaging.FirebaseMessaging

import uz.orzon.R
import uz.orzon.database.AppDatabase
import uz.orzon.database.AuthDatabase
import uz.orzon.database.ProductDatabase
import uz.orzon.extensions.amountStyle
import uz.orzon.host.Host
import uz.orzon.models.auth.LoginResponse
import uz.orzon.models.product.Category
import uz.orzon.services.MyFirebaseMessagingService
import uz.orzon.ui.brand.BrandListActivity
import uz.orzon.ui.category.CategoryListActivity
import uz.orzon.ui.category.sub_category.SubCategoryListActivity
import uz.orzon.ui.comment.site.list.CommentSiteListActivity
import uz.orzon.ui.home.adapters.HomeDayProductListAdapter
import uz.orzon.ui.home.adapters.HomeProductListAdapter
import uz.orzon.ui.main.MainActivity
import uz.orzon.ui.news.list.NewsListActivity
import uz.orzon.ui.order.detail.OrderDetailActivity
import uz.orzon.ui.product.detail.ProductActivity
import uz.orzon.ui.product.list.ProductListActivity
import uz.orzon.ui.product.search.SearchListActivity
import uz.orzon.ui.recipe.category.RecipeCategoryListActivity
import uz.orzon.ui.recipe.list.RecipeListActivity
import uz.orzon.ui.splash.SplashActivity

/**
 * The main shell, its push token, update check and push messages, and the home tab,
 * run from the launcher as a logged-in user runs them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MainAndHomeTest {

    private val phone = "998901234567"
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // Login is left to each test, since push tests run without a logged-in main screen.
        backend = Host.freshBackend()
    }

    @After
    fun tearDown() {
        System.clearProperty(AppUpdaterUtils.LATEST_VERSION_PROPERTY)
    }

    private fun openMain(): MainActivity {
        Host.logIn(backend, phone)
        return Host.openMain()
    }

    /** The home tab once every section has loaded and shows. */
    private fun openHome(): MainActivity {
        val main = openMain()
        val sections = listOf(
            R.id.relative_layout_banner, R.id.relative_layout_banner_mini, R.id.relative_layout_banner_mini_bottom,
            R.id.linear_layout_day_products, R.id.linear_layout_new, R.id.linear_layout_sale,
            R.id.linear_layout_top_products, R.id.linear_layout_recomended, R.id.linear_layout_popular,
            R.id.linear_layout_brands, R.id.linear_layout_recipe, R.id.linear_layout_comments
        )
        assertTrue(Host.idleUntil { sections.all { main.findViewById<View>(it).visibility == View.VISIBLE } })
        return main
    }

    /**
     * Returns the holder instead of its view, so tests can reach typed fields such as
     * cartImageView.
     */
    private fun RecyclerView.row(position: Int): RecyclerView.ViewHolder {
        scrollToPosition(position)
        Host.idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!
    }

    /** Taps the view and returns the screen it started. */
    private fun opened(view: View): Intent {
        Host.click(view)
        return Host.nextStartedIntent() ?: throw AssertionError("nothing started")
    }

    /**
     * The basket quantity for one product as a Double, or null when the basket has no line for it.
     */
    private fun quantity(productId: String) = backend.basket(phone).find { it.productId == productId }?.quantity?.toDouble()

    @Test
    fun tabsShowTheirFragmentsSearchOpensItsScreenAndBackReturnsHome() {
        val main = openMain()
        val pages = listOf(R.id.fragment_1, R.id.fragment_2, R.id.view_3, R.id.fragment_4, R.id.fragment_5)
        // isShown is true only for the selected page, so exactly one of the five containers may
        // report it.
        fun assertOnlyShown(page: Int) = pages.forEach {
            assertEquals("page $it", it == page, main.findViewById<View>(it).isShown)
        }

        assertOnlyShown(R.id.fragment_1)
        listOf(
            main.catalogLinearLayout to R.id.fragment_2,
            main.cartLinearLayout to R.id.fragment_4,
            main.profileLinearLayout to R.id.fragment_5
        ).forEach { (tab, fragment) ->
            Host.click(tab)
            assertOnlyShown(fragment)
            // The toolbar's clear button shows only on the cart page.
            assertEquals(fragment == R.id.fragment_4, main.toolbarClearTextView.visibility == View.VISIBLE)
            // Back from another tab returns to home instead of closing the app.
            main.onBackPressed()
            assertOnlyShown(R.id.fragment_1)
        }
        assertEquals(SearchListActivity::class.java.name, opened(main.searchLinearLayout).component?.className)
        // With an empty cart the badge is invisible, not gone.
        assertEquals(View.INVISIBLE, main.cartCountTextView.visibility)
    }

    @Test
    fun loggedInMainSendsThePushToken() {
        openMain()

        val token = FirebaseMessaging.getInstance().token.result
        assertTrue(Host.idleUntil { backend.firebaseTokens.isNotEmpty() })
        // The backend stores tokens by user id, so the token must sit under this user's id.
        assertEquals(token, backend.firebaseTokens[backend.user(phone)!!.id])
    }

    /**
     * Update dialogs are the shown AlertDialogs titled with title_update.
     */
    private fun updateDialogs() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .filter { shadowOf(it).title == RuntimeEnvironment.getApplication().getString(R.string.title_update) }

    @Test
    fun newerVersionShowsTheUpdateDialogOnceADay() {
        // Makes the update check report 1.1 as the latest version.
        System.setProperty(AppUpdaterUtils.LATEST_VERSION_PROPERTY, "1.1")
        val main = openMain()

        assertTrue(Host.idleUntil { updateDialogs().size == 1 })
        // The show time is saved as now, within a minute.
        assertTrue(System.currentTimeMillis() - AppDatabase.lastUpdateShowDate < 60_000)
        val intent = opened(updateDialogs().single().getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals("market://details?id=${main.packageName}", intent.dataString)

        // A second start on the same day must not show another dialog, so the count stays at one.
        Host.start(MainActivity::class.java)
        Host.settle()
        assertEquals(1, updateDialogs().size)
    }

    /** Delivers a push as the messaging stand-in does and returns the notification's tap. */
    private fun push(vararg data: Pair<String, String>): Intent {
        val app = RuntimeEnvironment.getApplication()
        FirebaseMessaging.getInstance().deliver(app, mapOf(*data))
        // deliver starts the messaging service; building and running it lets the service post the
        // notification.
        Robolectric.buildService(MyFirebaseMessagingService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // The notification's content text is the push's title.
        assertEquals(mapOf(*data)["title"], shadowOf(notification).contentText)
        // From targetSdk 31 on, a PendingIntent without a mutability flag throws on a device.
        assertTrue(shadowOf(notification.contentIntent).isImmutable)
        // Sends the content intent as a tap on the notification would.
        notification.contentIntent.send()
        return Host.nextStartedIntent() ?: throw AssertionError("the tap started nothing")
    }

    @Test
    fun orderPushOpensTheOrderDetail() {
        // Stores a login token for this user before the push arrives.
        AuthDatabase.loginData = LoginResponse().apply { token = backend.issueToken(phone) }

        val tap = push("is_order_push" to "true", "order_id" to "1001", "title" to "Заказ 1001 доставлен")

        assertEquals(OrderDetailActivity::class.java.name, tap.component?.className)
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, tap).setup().get()
        assertEquals(1001, detail.orderId)
    }

    @Test
    fun otherPushOpensTheNewsList() {
        // A push without is_order_push.
        val tap = push("title" to "Новая акция")

        assertEquals(NewsListActivity::class.java.name, tap.component?.className)
    }

    @Test
    fun homeLoadsEverySectionAndEachOpensItsScreen() {
        val main = openHome()
        val home = main.homeFragment

        // Compared as sets, so the order of the sections is not checked.
        assertEquals(backend.products.filter { "day" in it.marks }.map { it.id }.toSet(), home.presenter.dayProductList.map { it.id }.toSet())
        assertEquals(backend.products.filter { "new" in it.marks }.map { it.id }.toSet(), home.newProductListAdapter.items.map { it.id }.toSet())
        assertEquals(backend.brands.size, home.homeBrandListAdapter.itemCount)
        assertEquals(backend.siteReviews.size, home.commentsListAdapter.itemCount)

        fun check(view: View, screen: Class<*>, extra: String? = null, value: Any? = null) {
            val intent = opened(view)
            assertEquals(screen.name, intent.component?.className)
            // A Category extra is compared by its id; any other extra is compared as it stands.
            if (extra != null) assertEquals(value, intent.extras?.get(extra).let { (it as? Category)?.id ?: it })
        }
        val banners = home.bannerRecyclerView
        // bannerList.size * 5000 is a multiple of the banner count, and the test expects that row
        // to open category 1's list.
        check(banners.row(home.presenter.bannerList.size * 5000).itemView, ProductListActivity::class.java, "category", "1")
        check(home.miniBannerRecyclerView.row(0).itemView, ProductActivity::class.java, "product_id", "432")
        check(home.dayRecyclerView.row(0).itemView, ProductActivity::class.java, "product_id", home.presenter.dayProductList[0].id)
        check(home.popularRecyclerView.row(0).itemView, ProductListActivity::class.java, "category", "11")
        // Popular row 4 is 31, which has children and so opens the sub-category screen rather than
        // a list.
        check(home.popularRecyclerView.row(4).itemView, SubCategoryListActivity::class.java, "category", "31")
        check(home.brandsRecyclerView.row(0).itemView, ProductListActivity::class.java)
        check(home.recipeRecyclerView.row(0).itemView, RecipeListActivity::class.java)
        check(home.showSaleTextView, ProductListActivity::class.java)
        check(home.showRecipeTextView, RecipeCategoryListActivity::class.java)
        check(home.showCommentsTextView, CommentSiteListActivity::class.java)
        check(home.showBrandsTextView, BrandListActivity::class.java)
        check(home.showPopularTextView, CategoryListActivity::class.java)
    }

    private fun MainActivity.dayRow(productId: String): HomeDayProductListAdapter.ProductViewHolder =
        homeFragment.dayRecyclerView.row(homeFragment.presenter.dayProductList.indexOfFirst { it.id == productId })
            as HomeDayProductListAdapter.ProductViewHolder

    @Test
    fun dayProductsShowTheOldPriceOfASaleAndTheirBasketCount() {
        // Marked as a day product before login, so home loads it as one.
        backend.products.first { it.id == "102" }.marks = listOf("day")
        Host.logIn(backend, phone)
        addToBasket("211", "1.5")
        val main = openHome()

        val sale = main.dayRow("102")
        assertEquals(View.VISIBLE, sale.oldRelativeLayout.visibility)
        // A sale shows its old price, 15_000, formatted with amountStyle inside amount_template.
        assertEquals(main.getString(R.string.amount_template).format(15_000L.amountStyle), sale.oldTextView.text.toString())
        assertEquals(View.VISIBLE, sale.cartImageView.visibility)
        val inBasket = main.dayRow("211")
        assertEquals(View.VISIBLE, inBasket.cartLinearLayout.visibility)
        // A product already in the basket shows its stepper with the basket count instead of the
        // cart icon.
        assertEquals("1.5", inBasket.countTextView.text.toString())
    }

    @Test
    fun dayProductAddedElsewhereShowsItsCountBackOnHome() {
        Host.logIn(backend, phone)
        Host.start(SplashActivity::class.java)
        val screen = Host.followController(MainActivity::class.java)
        assertTrue(Host.idleUntil { screen.get().homeFragment.presenter.dayProductList.isNotEmpty() })
        // Not yet in the basket, so the row shows only the cart icon.
        assertEquals(View.VISIBLE, screen.get().dayRow("122").cartImageView.visibility)

        addToBasket("122", "1")
        // Takes the screen through stop, restart and resume; home must reread the basket when it
        // returns.
        screen.pause().stop().restart().start().resume()
        Host.settle(200)

        val row = screen.get().dayRow("122")
        assertEquals(View.VISIBLE, row.cartLinearLayout.visibility)
        assertEquals("1", row.countTextView.text.toString())
    }

    @Test
    fun homeSteppersChangeTheBasketAndTheBadgeFollows() {
        val main = openHome()
        val home = main.homeFragment
        val id = home.newProductListAdapter.items[0].id
        val row = home.newProductsRecyclerView.row(0) as HomeProductListAdapter.ProductViewHolder

        Host.click(row.cartImageView)
        // Both the backend basket and the badge must reach 1.
        assertTrue(Host.idleUntil { quantity(id) == 1.0 && main.cartCountTextView.text.toString() == "1" })
        assertEquals(View.VISIBLE, main.cartCountTextView.visibility)
        Host.click(row.plusImageView)
        assertTrue(Host.idleUntil { quantity(id) == 2.0 })
        assertEquals("2", row.countTextView.text.toString())
        Host.click(row.minusImageView)
        assertTrue(Host.idleUntil { quantity(id) == 1.0 })
        Host.click(row.deleteImageView)
        // Delete removes the basket line and empties the local cart.
        assertTrue(Host.idleUntil { quantity(id) == null && ProductDatabase.cartProductList.isEmpty() })
    }

    @Test
    fun minusToZeroRemovesTheLineAndHidesTheBadge() {
        val main = openHome()
        val home = main.homeFragment
        // The first recommended product whose unit isn't 1, so that one step changes the quantity
        // by that unit.
        val kg = home.recommendedProductListAdapter.items.indexOfFirst { it.unit.toDouble() != 1.0 }
        val id = home.recommendedProductListAdapter.items[kg].id
        val row = home.recommendedRecyclerView.row(kg) as HomeProductListAdapter.ProductViewHolder

        Host.click(row.cartImageView)
        assertTrue(Host.idleUntil { quantity(id) != null && main.cartCountTextView.visibility == View.VISIBLE })
        // The shown count equals the basket quantity, which is a single unit.
        assertEquals(row.countTextView.text.toString().toDouble(), quantity(id))
        Host.click(row.minusImageView)
        // Minus on a single unit removes the line, and the badge hides again.
        assertTrue(Host.idleUntil { quantity(id) == null && main.cartCountTextView.visibility == View.INVISIBLE })
        assertEquals(View.VISIBLE, row.cartImageView.visibility)
    }
}
