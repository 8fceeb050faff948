/*
 * Robolectric tests exercise the product page with its add-to-cart bar and in-page cart view, the
 * favourites list, and product and site comments, mostly opened from MainActivity. Each test
 * starts on a fresh Backend, an emptied local cart list and a logged-in phone. openProduct returns
 * only after the page's scroll view shows and its comment count matches the backend's reviews for
 * that product, so assertions see a fully loaded page. pause advances real time and the looper
 * together for behaviour that waits out an idle delay. Basket checks read the backend through
 * quantity, while ProductDatabase checks read the app's local lists.
 */
package uz.orzon.ui

import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import java.math.BigDecimal
import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import backend.Backend

import uz.orzon.R
import uz.orzon.database.AuthDatabase
import uz.orzon.database.ProductDatabase
import uz.orzon.extensions.amountStyle
import uz.orzon.extensions.openFavouriteListActivity
import uz.orzon.extensions.openProductActivity
import uz.orzon.extensions.phoneStyle
import uz.orzon.host.Host
import uz.orzon.models.auth.LoginResponse
import uz.orzon.models.product.Category
import uz.orzon.ui.comment.product.add.CommentProductAddActivity
import uz.orzon.ui.comment.product.list.CommentProductListActivity
import uz.orzon.ui.comment.site.add.CommentSiteAddActivity
import uz.orzon.ui.comment.site.list.CommentSiteListActivity
import uz.orzon.ui.favourite.FavouriteListActivity
import uz.orzon.ui.main.MainActivity
import uz.orzon.ui.product.detail.ProductActivity

/**
 * Product page, favourites and comments, run from the launcher as a user runs them,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ProductCommentsFavouritesTest {

    private val phone = "998901234567"
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        backend = Host.freshBackend()
        // The local cart list is reset here, since the fresh backend does not reset it.
        ProductDatabase.cartProductList = emptyList()
        Host.logIn(backend, phone)
    }

    /** The product page as the app opens it, once the product and its comments have loaded. */
    private fun openProduct(id: String, main: MainActivity = Host.openMain()): ProductActivity {
        main.openProductActivity(id)
        val product = Host.follow(ProductActivity::class.java)
        // Reviews are matched by reviewsId, which is "r" followed by the product id, e.g. "r101"
        // for product 101.
        assertTrue(Host.idleUntil { product.scrollView.visibility == View.VISIBLE && product.commentListAdapter.itemCount == backend.productReviews.count { it.reviewsId == "r$id" } })
        return product
    }

    /** Real time passes with the looper's, as between a user's taps. */
    private fun pause(ms: Long) {
        // Steps of 50 ms, e.g. 300 ms gives 6 steps and 1 600 ms gives 32; a remainder under 50 is
        // dropped. Sleeping moves the wall clock and idleFor moves the looper's clock, so both
        // kinds of timing agree.
        repeat((ms / 50).toInt()) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    private fun RecyclerView.row(position: Int): View {
        // Laid out at a fixed 1080×1920 so rows bind without a window; nothing scrolls, so only
        // rows that fit in that height get a holder.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Null when the product is not in the backend basket.
     */
    private fun quantity(productId: String): BigDecimal? =
        backend.basket(phone).find { it.productId == productId }?.quantity

    @Test
    fun productPageShowsTheProductAndTheBottomBarSendsTheChangeAfterTheIdleDelay() {
        // The same main screen opens 101 and then 212, so 101 is already in the latest list when
        // 212 opens.
        val main = Host.openMain()
        openProduct("101", main)
        val page = openProduct("212", main)

        assertEquals("Помидоры", page.nameTextView.text.toString())
        assertEquals(View.VISIBLE, page.saleView.visibility)
        // The sale shows a positive number of days left.
        assertTrue(page.saleView.dayTextView.text.toString().toInt() > 0)
        assertEquals(page.getString(R.string.comment_quantity_template).format(3), page.ratingCountTextView.text.toString())
        // One gallery image and three tabs.
        assertEquals(listOf(1, 3), listOf(page.galleryAdapter.itemCount, page.tabLayout.tabCount))
        // The page's latest list leaves out the product shown, while the database list puts the
        // newest first.
        assertEquals(listOf("101"), page.latestAdapter.items.map { it.id })
        assertEquals(listOf("212", "101"), ProductDatabase.latestProductList.map { it.id })
        Host.click(page.categoryLinearLayout)
        // The category link passes Category 21.
        assertEquals("21", (Host.nextStartedIntent()!!.getSerializableExtra("category") as Category).id)
        Host.click(page.latestRecyclerView.row(0))
        assertEquals("101", Host.nextStartedIntent()!!.getStringExtra(ProductActivity.BUNDLE_KEY_PRODUCT_ID))
        val bar = page.productBottomAddButtonView
        // The taps leave 1.5 in the basket, which is checked only after the 1 600 ms pause, as the
        // change goes out once the taps stop for the idle delay.
        Host.click(bar.linearLayout1)
        Host.settle()
        Host.click(bar.cartImageView)
        pause(300)
        Host.click(bar.cartPlusImageView)
        pause(1_600)
        assertTrue(Host.idleUntil { ProductDatabase.cartProductList.any { it.productId == "212" } })
        assertEquals(BigDecimal("1.5"), quantity("212"))
        // The toolbar counts products, not units, so 1.5 of one product shows 1.
        assertEquals("1", page.toolbarCartCountTextView.text.toString())
    }

    @Test
    fun inPageCartViewTotalsThePriceTimesTheQuantityAndAddsIt() {
        val page = openProduct("221")
        val cart = page.productCartView
        // Formats an expected sum with the app's own template and amountStyle.
        val amount = { sum: Long -> page.getString(R.string.amount_template).format(sum.amountStyle) }

        // 221 starts at 0.5 for 7 000, so one unit costs 14 000; one plus gives 1 for 14 000.
        assertEquals("0.5" to amount(7_000), cart.quantityTextView.text.toString() to cart.totalAmountTextView.text.toString())
        Host.click(cart.plusTextView)
        assertEquals("1" to amount(14_000), cart.quantityTextView.text.toString() to cart.totalAmountTextView.text.toString())
        Host.click(cart.cartTextView)

        // Polled because the toast appears only after the basket request returns.
        assertTrue(Host.idleUntil { Host.latestToastText() == page.getString(R.string.added_to_cart) })
        assertEquals(BigDecimal.ONE, quantity("221"))
    }

    @Test
    fun favouriteFromTheProductPageIsListedOpensTheProductAndGoesToTheCart() {
        val page = openProduct("101")
        // Marks 101 as a favourite before the list opens.
        Host.click(page.toolbarFavouriteImageView)
        page.openFavouriteListActivity()
        val favourites = Host.follow(FavouriteListActivity::class.java)

        assertEquals(listOf("101"), favourites.favouriteProductListAdapter.items.map { it.product.id })
        // The row's cart icon adds one unit to the backend basket.
        Host.click(favourites.recyclerView.row(0).findViewById(R.id.image_view_cart))
        assertTrue(Host.idleUntil { quantity("101") != null })
        assertEquals(BigDecimal.ONE, quantity("101"))
        // Clicking the row itself opens that product's page.
        Host.click(favourites.recyclerView.row(0))
        assertEquals("101", Host.follow(ProductActivity::class.java).productId)
    }

    @Test
    fun favouriteTogglesBothWaysOnThePageAndInTheList() {
        val page = openProduct("102")
        val favourites = { ProductDatabase.favouriteProductList.map { it.product.id } }

        // Three taps set the favourite on, then off, then on again.
        Host.click(page.toolbarFavouriteImageView)
        assertEquals(listOf("102"), favourites())
        Host.click(page.toolbarFavouriteImageView)
        assertEquals(emptyList<String>(), favourites())
        Host.click(page.toolbarFavouriteImageView)
        page.openFavouriteListActivity()
        val list = Host.follow(FavouriteListActivity::class.java)
        // Unfavouriting from the list row clears it everywhere and shows the empty placeholder.
        Host.click(list.recyclerView.row(0).findViewById(R.id.image_view_favourite))

        assertEquals(emptyList<String>(), favourites())
        assertEquals(View.VISIBLE, list.emptyLinearLayout.visibility)
    }

    private fun openProductCommentAdd(page: ProductActivity): CommentProductAddActivity {
        Host.click(page.addCommentLinearLayout)
        return Host.follow(CommentProductAddActivity::class.java)
    }

    @Test
    fun commentsAloneOnTheirTabShowWhenTheyArrive() {
        // With no detail text and no characteristics, only the comments tab is left.
        backend.products.first { it.id == "101" }.apply { detailText = ""; characteristics = emptyList() }
        val page = openProduct("101")

        assertEquals(1, page.tabLayout.tabCount)
        assertEquals(View.VISIBLE, page.commentsLinearLayout.visibility)
        // 101 has reviews, so the empty-comments text stays hidden.
        assertEquals(View.GONE, page.emptyCommentTextView.visibility)
    }

    @Test
    fun productCommentSentFromThePageIsInItsList() {
        val page = openProduct("101")
        val add = openProductCommentAdd(page)
        // Index 3 is the fourth star, which becomes rate 4.0.
        Host.click(add.starImageViews[3])
        add.virtuesEditText.setText("Свежее")
        add.commentEditText.setText("Беру каждую неделю")

        Host.click(add.sendButton)

        assertTrue(Host.idleUntil { add.isFinishing })
        assertEquals(add.getString(R.string.comment_add_success), Host.latestToastText())
        Host.click(page.showCommentsTextView)
        val list = Host.follow(CommentProductListActivity::class.java)
        // 3 is the two seeded r101 reviews plus the new one, with the newest first.
        assertTrue(Host.idleUntil { list.commentProductListAdapter.itemCount == 3 })
        val newest = list.commentProductListAdapter.items.first()
        assertEquals("Алишер Каримов" to 4.0, newest.userLogin to newest.rate)
        // The virtues and the comment end up in one text.
        assertTrue(newest.text.contains("Свежее") && newest.text.contains("Беру каждую неделю"))
    }

    @Test
    fun siteCommentPrefilledFromTheProfileIsInTheList() {
        val main = Host.openMain()
        Host.click(main.profileFragment.requireView().findViewById(R.id.linear_layout_comment))
        val add = Host.follow(CommentSiteAddActivity::class.java)
        // The name fills in from the profile after it loads, so it is awaited.
        assertTrue(Host.idleUntil { add.nameEditText.text.isNotEmpty() })
        // The phone is shown with a leading + and formatted by phoneStyle.
        assertEquals("Каримов Алишер" to "+$phone".phoneStyle, add.nameEditText.text.toString() to add.phoneEditText.text.toString())
        // Index 4 is the fifth star.
        Host.click(add.starImageViews[4])
        add.commentEditText.setText("Всё привезли вовремя")

        Host.click(add.sendButton)

        assertTrue(Host.idleUntil { add.isFinishing })
        // The backend stores the phone without the + or formatting.
        assertEquals(phone, backend.siteReviews.last().phone)
        Host.click(main.homeFragment.requireView().findViewById(R.id.text_view_show_comments))
        val list = Host.follow(CommentSiteListActivity::class.java)
        // 4 is the three seeded site reviews plus the new one.
        assertTrue(Host.idleUntil { list.commentSiteListAdapter.itemCount == 4 })
        val newest = list.commentSiteListAdapter.items.first()
        assertEquals("Каримов Алишер" to "Всё привезли вовремя", newest.name to newest.text)
    }

    @Test
    fun addRefusedByTheBackendKeepsTheScreenAndShowsTheError() {
        val add = openProductCommentAdd(openProduct("101"))
        Host.click(add.starImageViews[4])
        add.commentEditText.setText("Хорошо")
        // An expired token replaces the login, so the backend refuses the send.
        AuthDatabase.loginData = LoginResponse().apply { token = "expired" }

        Host.click(add.sendButton)

        assertTrue(Host.idleUntil { Host.latestToastText() == add.getString(R.string.comment_add_error) })
        assertFalse(add.isFinishing)
        // The product still has its 2 seeded reviews, so nothing was added.
        assertEquals(2, backend.productReviews.count { it.reviewsId == "r101" })
    }

    @Test
    fun aRecreatedSiteCommentListShowsEachCommentOnce() {
        // Built directly with setup(); the three seeded site reviews load.
        val controller = Robolectric.buildActivity(CommentSiteListActivity::class.java).setup()
        assertTrue(Host.idleUntil { controller.get().commentSiteListAdapter.itemCount == 3 })

        // Recreated from the same controller; it must still show 3 comments, with no duplicates
        // from the reload.
        val list = controller.recreate().get()
        Host.settle(1_000)

        assertEquals(3, list.commentSiteListAdapter.itemCount)
    }
}
