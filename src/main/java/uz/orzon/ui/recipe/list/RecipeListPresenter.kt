package uz.orzon.ui.recipe.list

import moxy.InjectViewState
import uz.orzon.models.recipe.Recipe
import uz.orzon.models.recipe.RecipeCategory
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.RecipeRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class RecipeListPresenter : BasePresenter<RecipeListView>() {

    /**
     * Must be set before getRecipeList, otherwise accessing it throws.
     */
    lateinit var category: RecipeCategory

    var recipeList = mutableListOf<Recipe>()

    fun refresh() {
        // Cleared before the view is told and the fetch starts, so the emptied adapter and this
        // list stay in step.
        recipeList.clear()
        viewState.onRefresh()
        getRecipeList()
    }

    fun getRecipeList() {
        RecipeRestService.getRecipeList(category.id, object : BaseCallback<Recipe.ListModel>() {
            override fun onLoading() {
                viewState.onLoadingRecipeList()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorRecipeList(throwable)
            }

            override fun onSuccess(elem: Recipe.ListModel) {
                // Replaces the list, as a recreated screen loads it again. A null data field
                // counts as an empty page.
                recipeList.clear()
                recipeList.addAll(elem.data ?: emptyList())
                viewState.onSuccessRecipeList()
            }

        })
    }

}
