/*
 * Screen that shows recipe categories in a grid and opens the recipe list for the category tapped.
 * It builds the adapter, then asks the presenter to load; on success it hands the presenter's
 * accumulated list to the adapter.
 */
package uz.orzon.ui.recipe.category

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import moxy.presenter.InjectPresenter

import uz.orzon.R
import uz.orzon.extensions.openRecipeListActivity
import uz.orzon.models.recipe.RecipeCategory
import uz.orzon.ui.base.OrzonBaseActivity
import uz.simple.base.ui.recyclerview.OnItemClickListener

class RecipeCategoryListActivity : OrzonBaseActivity(), RecipeCategoryListView,
    OnItemClickListener<RecipeCategory> {


    @InjectPresenter
    lateinit var presenter: RecipeCategoryListPresenter

    lateinit var recyclerView: RecyclerView
    lateinit var recipeCategoryListAdapter: RecipeCategoryListAdapter


    override fun setupToolbar() {
        toolbarTitleTextView.setText(R.string.recipe_list)
    }

    override fun setupViews() {
        recyclerView = findViewById(R.id.recycler_view)
        // The adapter must exist before the load starts, because onSuccessRecipeCategoryList reads
        // it when the presenter reports success.
        recipeCategoryListAdapter = RecipeCategoryListAdapter(recyclerView)
        recipeCategoryListAdapter.onItemClickListener = this

        // Each call appends the fetched categories to the presenter's list rather than replacing
        // them.
        presenter.getRecipeCategoryList()
    }

    override fun onItemClick(recyclerView: RecyclerView, item: RecipeCategory, position: Int) {
        openRecipeListActivity(item)
    }

    override fun onClick(v: View) {

    }

    override fun onLoadingRecipeCategorytList() {

    }

    override fun onErrorRecipeCategoryList(throwable: Throwable) {

    }

    override fun onSuccessRecipeCategoryList() {
        recipeCategoryListAdapter.onSuccess(presenter.recipeCategoryList)
    }

    override fun getLayoutResourcesId(): Int {
        return R.layout.activity_subcategory_list
    }


}
