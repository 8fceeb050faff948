/*
 * Shows the recipes of one category in a two-column grid, with swipe-to-refresh and a tap that
 * opens the chosen recipe. The category comes from a serialized extra of the launching intent and
 * is handed to the presenter when one is created through providerPresenter. setupViews wires the
 * adapter and the refresh listener, then starts the first load. The presenter answers through the
 * RecipeListView callbacks, and on success the view reads presenter.recipeList.
 */
package uz.orzon.ui.recipe.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import uz.orzon.R
import uz.orzon.extensions.openRecipeActivity
import uz.orzon.models.recipe.Recipe
import uz.orzon.models.recipe.RecipeCategory
import uz.orzon.ui.base.OrzonBaseActivity
import uz.simple.base.ui.recyclerview.OnItemClickListener

class RecipeListActivity : OrzonBaseActivity(), RecipeListView,
    OnItemClickListener<Recipe> {

    companion object {
        /**
         * Intent extra key under which the launcher puts the RecipeCategory that category reads
         * back.
         */
        val KEY_CATEGORY = "category"
    }

    @InjectPresenter
    lateinit var presenter: RecipeListPresenter

    /**
     * Reached through the presenters binder when a presenter must be created; the category is set
     * before returning because getRecipeList reads its lateinit category.
     */
    @ProvidePresenter
    fun providerPresenter(): RecipeListPresenter {
        val presenter = RecipeListPresenter()
        presenter.category = category
        return presenter
    }

    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recipeListAdapter: RecipeListAdapter
    lateinit var recyclerView: RecyclerView


    override fun getLayoutResourcesId(): Int {
        return R.layout.activity_recipe_category_list
    }

    override fun setupToolbar() {
        toolbarTitleTextView.text = category.name
    }

    override fun setupViews() {
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        recyclerView = findViewById(R.id.recycler_view)

        recipeListAdapter = RecipeListAdapter(recyclerView)
        recipeListAdapter.onItemClickListener = this

        // The spinner is turned off only in onErrorRecipeList and onSuccessRecipeList, so every
        // refresh must end in one of them.
        swipeRefreshLayout.setOnRefreshListener {
            presenter.refresh()
        }
        // Runs on each setupViews call, so every setup of the screen starts a fetch.
        presenter.getRecipeList()
    }

    override fun onClick(v: View) {

    }

    /**
     * Clears the adapter before the refetch, so the adapter shows no stale rows until success.
     */
    override fun onRefresh() {
        recipeListAdapter.onSuccess(emptyList())
    }

    override fun onLoadingRecipeList() {
    }

    override fun onErrorRecipeList(throwable: Throwable) {
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * The adapter gets the presenter's list, which holds the latest load.
     */
    override fun onSuccessRecipeList() {
        swipeRefreshLayout.isRefreshing = false
        recipeListAdapter.onSuccess(presenter.recipeList)
    }

    override fun onItemClick(recyclerView: RecyclerView, item: Recipe, position: Int) {
        // Opens the recipe screen with this screen's category and the tapped recipe's id.
        openRecipeActivity(category, item.id)
    }


    /**
     * Read from the intent on every access; the cast throws if the extra is absent or not a
     * RecipeCategory.
     */
    val category: RecipeCategory
        get() = intent.getSerializableExtra(KEY_CATEGORY) as RecipeCategory
}
