/*
 * Robolectric tests drive the news list and detail screens and the recipe category, list, detail
 * and recipe-product screens by clicking views and following each started activity, then check
 * what is shown against a Backend that setUp creates fresh and logs one phone into. The openers
 * chain: openRecipes feeds openRecipeListController, which openRecipe and then
 * openRecipeProductsController build on, so each deeper screen is reached through the screens
 * before it. Most openers poll with Host.idleUntil until their list has loaded before returning.
 * Tests that recreate a screen keep its ActivityController rather than the bare activity.
 */
package uz.orzon.ui

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import java.math.BigDecimal

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

import backend.Backend

import uz.orzon.R
import uz.orzon.database.ProductDatabase
import uz.orzon.host.Host
import uz.orzon.ui.news.detail.NewsDetailActivity
import uz.orzon.ui.news.list.NewsListActivity
import uz.orzon.ui.news.list.NewsListAdapter
import uz.orzon.ui.recipe.category.RecipeCategoryListActivity
import uz.orzon.ui.recipe.detail.RecipeActivity
import uz.orzon.ui.recipe.list.RecipeListActivity
import uz.orzon.ui.recipe.recipe_products.RecipeProductListActivity

/**
 * News from the profile's news row and recipes from the home's recipe link, against
 * the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class NewsAndRecipesTest {

    /**
     * The phone logged in by setUp, and the key the basket tests read the backend's basket by.
     */
    private val phone = "998901234567"
    private lateinit var backend: Backend

    @Before
    fun setUp() {
        // Built before logIn, which takes the backend it logs the phone into; a new one per test
        // keeps baskets and armed failures from reaching the next test.
        backend = Host.freshBackend()
        Host.logIn(backend, phone)
    }

    /**
     * Reads a TextView's text by id inside a row; used for the count label in the basket test.
     */
    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /**
     * A missing adapter counts as zero rows, so the idleUntil waits below keep polling instead of
     * failing before the adapter is set.
     */
    private fun RecyclerView.count(): Int = adapter?.itemCount ?: 0

    /** The row at position, scrolled into view and laid out, as the user sees it. */
    private fun RecyclerView.row(position: Int): View {
        // RecyclerView binds only rows near the visible window, so the position is scrolled to
        // first and the looper idled until its holder exists; otherwise a far row has no holder
        // and the !! below throws.
        scrollToPosition(position)
        Host.idleUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun openNews(): NewsListActivity {
        // Entered through the profile fragment's news row, the way a user reaches it.
        Host.click(Host.openMain().profileFragment.requireView().findViewById(R.id.linear_layout_news))
        val news = Host.follow(NewsListActivity::class.java)
        // Returns once the first page has at least one row.
        assertTrue(Host.idleUntil { news.recyclerView.count() > 0 })
        return news
    }

    @Test
    fun newsListOpensTheNewestNewsWithItsTextAndPicture() {
        val list = openNews()

        // Row 0 is the newest item, whose title, text and picture the detail must show.
        Host.click(list.recyclerView.row(0))

        val news = Host.follow(NewsDetailActivity::class.java)
        // Polled because the detail fills in after its data loads.
        assertTrue(Host.idleUntil { news.nameTextView.text.toString() == "Открытие нового магазина на Чиланзаре" })
        // trim() drops whitespace around the body so only its words are compared.
        assertEquals("Мы открыли новый магазин на Чиланзаре. Ждём вас каждый день с 8:00 до 23:00.",
            news.detailTextTextView.text.toString().trim())
        // The picture loads after the text, so the drawable is awaited separately.
        assertTrue(Host.idleUntil { news.imageView.drawable != null })
    }

    @Test
    fun newsPagingStopsAtTheTotal() {
        val list = openNews().recyclerView
        // The first page holds 20 rows.
        assertEquals(20, list.count())

        // Each pass binds the current last row, which lets the list ask for its next page, then
        // allows 500 ms for it; with three passes, the passes after the total is reached must add
        // nothing.
        repeat(3) {
            list.row(list.count() - 1)
            Host.settle(500)
        }

        // 25 rows with 25 distinct ids: 20 from page one plus 5 more, and the id set rules out a
        // page appended twice.
        assertEquals(25, list.count())
        assertEquals(25, (list.adapter as NewsListAdapter).items.map { it.id }.toSet().size)
    }

    @Test
    fun theLastRowBoundAgainWhileItsPageIsOnItsWayAsksForItOnce() {
        val news = openNews()

        // Fired twice in a row before the looper runs, as when the last row binds again while page
        // two is still loading.
        news.onBottomScrolled(news.recyclerView)
        news.onBottomScrolled(news.recyclerView)
        Host.settle(1_000)

        // Had both calls fetched page two, its 5 rows would be appended twice and the count would
        // be 30, not 25.
        assertEquals(25, news.recyclerView.count())
        assertEquals(25, news.presenter.newsList.map { it.id }.toSet().size)
    }

    private fun openRecipes(): RecipeCategoryListActivity {
        // Opened from the home fragment's recipe link; the wait expects 4 categories.
        Host.click(Host.openMain().homeFragment.requireView().findViewById(R.id.text_view_show_recipe))
        val categories = Host.follow(RecipeCategoryListActivity::class.java)
        assertTrue(Host.idleUntil { categories.recyclerView.count() == 4 })
        return categories
    }

    private fun openRecipeList(): RecipeListActivity = openRecipeListController().get()

    private fun openRecipeListController(): ActivityController<RecipeListActivity> {
        // Category row 0 is opened, and its list is expected to hold 2 recipes.
        Host.click(openRecipes().recyclerView.row(0))
        // The controller is returned so a test can recreate the list.
        val recipes = Host.followController(RecipeListActivity::class.java)
        assertTrue(Host.idleUntil { recipes.get().recyclerView.count() == 2 })
        return recipes
    }

    private fun openRecipe(): RecipeActivity {
        Host.click(openRecipeList().recyclerView.row(0))
        val recipe = Host.follow(RecipeActivity::class.java)
        // A non-empty title marks the recipe as loaded.
        assertTrue(Host.idleUntil { recipe.titleTextView.text.isNotEmpty() })
        return recipe
    }

    @Test
    fun recipeCategoryOpensItsRecipesAndTheRecipeShowsItsTabsAndBuyRow() {
        val recipe = openRecipe()

        assertEquals("Овсяная каша с яблоком", recipe.titleTextView.text.toString())
        // Ingredients are joined with a blank line between them.
        assertEquals("Молоко — 500 мл\n\nОвсяное печенье — 2 шт\n\nЯблоко — 1 шт", recipe.ingredientsTextView.text.toString())
        assertEquals(View.VISIBLE, recipe.ingredientsTextView.visibility)
        // Tab 1 hides the ingredients and shows the method, so only one text is visible at a time.
        recipe.tabLayout.getTabAt(1)!!.select()
        assertEquals(View.GONE, recipe.ingredientsTextView.visibility)
        assertEquals(View.VISIBLE, recipe.methodTextView.visibility)
        assertTrue(recipe.methodTextView.text.startsWith("Доведите молоко до кипения"))
        assertEquals(View.VISIBLE, recipe.buyLinearLayout.visibility)
    }

    @Test
    fun pullToRefreshReloadsTheRecipesAndStopsTheSpinner() {
        val recipes = openRecipeList()
        val swipe = recipes.swipeRefreshLayout

        // What the layout does at the end of a pull: the spinner shows and its listener runs.
        swipe.isRefreshing = true
        // SwipeRefreshLayout has no public getter for its listener, so reflection reads the
        // private mListener the activity set; calling it runs the same reload a pull gesture
        // would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()

        // Passes only if the reload turns the spinner off and leaves 2 rows, not 4 from appending
        // onto the old list.
        assertTrue(Host.idleUntil { !swipe.isRefreshing })
        assertEquals(2, recipes.recyclerView.count())
    }

    @Test
    fun aRecreatedRecipeListShowsEachRecipeOnce() {
        // recreate() tears down the activity and builds a new one from the same controller; it
        // must still show 2 rows, with no duplicates from the reload.
        val recipes = openRecipeListController().recreate().get()
        Host.settle(1_000)

        assertEquals(2, recipes.recyclerView.count())
    }

    private fun openRecipeProducts(): RecipeProductListActivity = openRecipeProductsController().get()

    private fun openRecipeProductsController(): ActivityController<RecipeProductListActivity> {
        val recipe = openRecipe()
        // The buy row opens the recipe's products.
        Host.click(recipe.buyLinearLayout)
        val products = Host.followController(RecipeProductListActivity::class.java)
        // Checked right after the start, with no polling wait.
        assertEquals(3, products.get().recyclerView.count())
        return products
    }

    /**
     * Clicks a view inside a row, such as its plus or minus button.
     */
    private fun RecipeProductListActivity.click(position: Int, id: Int) =
        Host.click(recyclerView.row(position).findViewById(id))

    @Test
    fun recipeProductsGoToTheBasketThenTheScreenCloses() {
        val products = openRecipeProducts()
        // One step up on row 2 brings its count label to 1.0.
        products.click(2, R.id.image_view_plus)
        assertEquals("1.0", products.recyclerView.row(2).text(R.id.text_view_count))

        Host.click(products.addCartLinearLayout)

        // Adding ends by finishing the screen and showing the added-to-cart toast.
        assertTrue(Host.idleUntil { products.isFinishing })
        assertEquals(products.getString(R.string.added_to_cart), Host.latestToastText())
        val basket = backend.basket(phone).associate { it.productId to it.quantity }
        // The backend basket holds all three products at quantity 1, and the local cart list
        // mirrors the same ids.
        assertEquals(mapOf("101" to BigDecimal.ONE, "332" to BigDecimal.ONE, "221" to BigDecimal.ONE), basket)
        assertEquals(setOf("101", "332", "221"), ProductDatabase.cartProductList.map { it.productId }.toSet())
    }

    @Test
    fun recipeProductsTotalFollowsTheUnitSteps() {
        val products = openRecipeProducts()
        val total = { products.totalAmountTextView.text.toString() }
        // The starting total is the sum of the rows at their starting counts.
        assertEquals("35 000 сум", total())

        products.click(2, R.id.image_view_plus)
        // One step up on row 2 adds 7 000, giving 42 000.
        assertEquals("42 000 сум", total())
        products.click(0, R.id.image_view_minus)
        // One step down on row 0 takes 12 000 off (42 000 − 12 000 = 30 000) and removes that row,
        // leaving 2.
        assertEquals("30 000 сум", total())
        assertEquals(2, products.recyclerView.count())
    }

    @Test
    fun recipeProductsKeepTheirStepsWhenTheScreenIsRecreated() {
        // The controller is kept so the screen can be recreated after the steps.
        val controller = openRecipeProductsController()
        controller.get().click(2, R.id.image_view_plus)
        controller.get().click(0, R.id.image_view_minus)

        // After recreation it still has 2 rows and 30 000, not the starting 3 rows and 35 000, so
        // the steps survive.
        val products = controller.recreate().get()

        assertEquals(2, products.recyclerView.count())
        assertEquals("30 000 сум", products.totalAmountTextView.text.toString())
    }

    @Test
    fun aProductTheBasketRefusesStopsTheAddingAndKeepsTheScreen() {
        val products = openRecipeProducts()
        // Arms a failure for the next basket/add request only.
        backend.failNext("basket/add")

        Host.click(products.addCartLinearLayout)
        Host.settle(1_000)

        assertFalse(products.isFinishing)
        // The first add is the refused one, so an empty basket shows no later product was sent
        // after it.
        assertTrue(backend.basket(phone).isEmpty())
    }
}
