/*
 * Loads the category list from the REST service and reports loading, success and error to the view
 * state. Results from a successful load are stored in categoryList.
 */
package uz.orzon.ui.category

import moxy.InjectViewState
import uz.orzon.models.product.Category
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.CategoryRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class CategoryListPresenter : BasePresenter<CategoryListView>() {

    /**
     * Each result replaces the list. The fragment reads this list directly when it builds its
     * adapter.
     */
    val categoryList: MutableList<Category> = mutableListOf()

    fun getCategoryList() {
        CategoryRestService.getCategoryList(object : BaseCallback<Category.ListModel>() {
            override fun onLoading() {
                viewState.onLoadingCategoryList()
            }

            override fun onSuccess(elem: Category.ListModel) {
                categoryList.clear()
                // A null data field becomes an empty list. A successful response with no data
                // therefore still clears earlier results and notifies the view.
                categoryList.addAll(elem.data ?: emptyList())
                viewState.onSuccessCategoryList()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorategoryList()
            }

        })
    }
}
