/*
 * Holds the category, the recipe id and the loaded recipe for the detail screen. It fetches the
 * recipe through RecipeRestService and passes each stage of the callback to the view state.
 */
package uz.orzon.ui.recipe.detail

import moxy.InjectViewState

import uz.orzon.models.recipe.Recipe
import uz.orzon.models.recipe.RecipeCategory
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.RecipeRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class RecipePresenter : BasePresenter<RecipeView>() {

    /**
     * Set by RecipeActivity.providerPresenter before getRecipe runs; reading it before then
     * throws.
     */
    lateinit var category: RecipeCategory

    lateinit var recipeId: String

    lateinit var recipe: Recipe

    fun getRecipe() {
        RecipeRestService.getRecipe(category.id, recipeId, object : BaseCallback<Recipe.DetailModel>() {
            override fun onLoading() {
                viewState.onLoadingRecipe()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorRecipe(throwable)
            }

            override fun onSuccess(model: Recipe.DetailModel) {
                // When data is null, recipe keeps its earlier value, yet the view is still told
                // the load succeeded.
                model.data?.let {
                    recipe = it
                }
                viewState.onSuccessRecipe()
            }
        })
    }
}
