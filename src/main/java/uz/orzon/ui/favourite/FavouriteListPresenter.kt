/*
 * Sends an add-to-cart request for a product and relays the request's loading, error and success
 * stages to the view state as the matching FavouriteListView calls.
 */
package uz.orzon.ui.favourite

import moxy.InjectViewState

import uz.orzon.models.cart.CartAddResponse
import uz.orzon.models.product.Product
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.CartRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class FavouriteListPresenter : BasePresenter<FavouriteListView>() {

    fun addToCart(product: Product) {
        // Only product.id is sent. The CartAddResponse body is ignored, because success only
        // notifies the view. Each call starts its own request.
        CartRestService.addToCart(product.id, callback = object : BaseCallback<CartAddResponse>() {
            override fun onLoading() {
                viewState.onAddToCartLoading()
            }

            override fun onError(throwable: Throwable) {
                viewState.onAddToCartError(throwable)
            }

            override fun onSuccess(elem: CartAddResponse) {
                viewState.onAddToCartSuccess()
            }
        })
    }
}
