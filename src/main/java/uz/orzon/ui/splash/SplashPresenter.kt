/*
 * Runs the two splash-screen requests and reports each one's loading, error and success to
 * viewState as separate calls. getCategoryList stores the received categories in the shared
 * categoryList before it signals success, so the view can rely on that list when it routes.
 * getCartProductList ignores the response body and only signals success. The view starts the cart
 * request from its category-success handler, so the category request runs first.
 */
package uz.orzon.ui.splash

import moxy.InjectViewState
import uz.orzon.models.categoryList
import uz.orzon.models.cart.CartProduct
import uz.orzon.models.product.Category
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.CartRestService
import uz.orzon.rest.services.CategoryRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class SplashPresenter : BasePresenter<SplashView>() {

    fun getCategoryList() {
        CategoryRestService.getCategoryList(object : BaseCallback<Category.ListModel>() {

            override fun onLoading() {
                viewState.onLoadingCategoryList()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorCategoryList()
            }

            override fun onSuccess(elem: Category.ListModel) {
                // Null data becomes an empty list, so categoryList is never null after a
                // successful response.
                categoryList = elem.data ?: emptyList()
                viewState.onSuccessCategoryList()
            }
        })
    }

    fun getCartProductList() {
        CartRestService.getCartProductList(object : BaseCallback<CartProduct.ListResponse>() {

            override fun onLoading() {
                viewState.onLoadingCartList()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorCartList()
            }

            override fun onSuccess(elem: CartProduct.ListResponse) {
                viewState.onSuccessCartList()
            }
        })
    }
}
