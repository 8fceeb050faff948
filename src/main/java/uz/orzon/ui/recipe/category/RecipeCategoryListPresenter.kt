/*
 * Presenter that fetches recipe categories from RecipeRestService and forwards loading, error and
 * success to the view state. Successful results are appended to recipeCategoryList, which the view
 * reads after onSuccessRecipeCategoryList.
 */
package uz.orzon.ui.recipe.category

import moxy.InjectViewState

import uz.orzon.models.recipe.RecipeCategory
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.RecipeRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class RecipeCategoryListPresenter : BasePresenter<RecipeCategoryListView>() {

    var recipeCategoryList = mutableListOf<RecipeCategory>()

    fun getRecipeCategoryList() {
        RecipeRestService.getRecipeCategoryList(object : BaseCallback<RecipeCategory.ListModel>() {
            override fun onLoading() {
                viewState.onLoadingRecipeCategorytList()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorRecipeCategoryList(throwable)
            }

            override fun onSuccess(elem: RecipeCategory.ListModel) {
                // A null data field is taken as an empty list, and success is still reported to
                // the view.
                recipeCategoryList.addAll(elem.data ?: listOf())
                viewState.onSuccessRecipeCategoryList()
            }

        })
    }
}
