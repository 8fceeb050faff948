package uz.orzon.ui.recipe.recipe_products

import moxy.InjectViewState
import uz.orzon.models.cart.CartAddResponse
import uz.orzon.models.product.ProductCount
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.CartRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class RecipeProductListPresenter : BasePresenter<RecipeProductListView>() {

    var productList: MutableList<ProductCount> = mutableListOf()

    /**
     * Products are sent one at a time, and each request starts from the previous one's callback.
     * Index 0 shows loading, and reaching the end reports success. An empty list reports success
     * at once. A product that fails ends the chain with an error.
     */
    fun addToCart(index: Int = 0) {
        if (index == 0) viewState.onAddToCartLoading()
        if (index == productList.size) {
            viewState.onAddToCartSuccess()
        } else {
            addToCartProduct(index)
        }
    }

    private fun addToCartProduct(index: Int) {
        val pro = productList[index]
        CartRestService.addToCart(
            pro.product.id, pro.quantity, object : BaseCallback<CartAddResponse>() {
                override fun onError(throwable: Throwable) {
                    viewState.onAddToCartError()
                }

                override fun onLoading() {}

                override fun onSuccess(elem: CartAddResponse) {
                    addToCart(index + 1)
                }
            })
    }
}
