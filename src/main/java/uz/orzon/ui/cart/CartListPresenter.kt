/*
 * Drives the cart screen. Each public method makes one CartRestService request and turns its
 * callback into the matching CartListView loading, error and success calls through viewState. The
 * presenter holds the current cart in cartProductList and the list response's minPrice. After add
 * and remove requests it reloads the list from ProductDatabase rather than from the response body,
 * so the view should read cartProductList only after a success call. clear() chains removals,
 * starting each next request only from the previous one's success.
 */
package uz.orzon.ui.cart

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import uz.orzon.database.ProductDatabase
import uz.orzon.models.cart.CartAddResponse
import uz.orzon.models.cart.CartProduct
import uz.orzon.models.cart.PromocodeCheckResponse
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.CartRestService
import uz.simple.base.ui.BasePresenter

@StateStrategyType(value = OneExecutionStateStrategy::class)
class CartListPresenter : BasePresenter<CartListView>() {

    /**
     * Set on each successful list load; a null minPrice in the response becomes 0.0.
     */
    var minPrice = 0.0

    /**
     * Cart entries the view renders. It is replaced as a whole by refresh, by a list load or by a
     * successful add or remove, and is never changed in place.
     */
    var cartProductList: List<CartProduct> = emptyList()

    var promocode: String? = null

    fun refresh() {
        // Emptied and announced before the reload starts, so old rows are gone before the reload's
        // loading, error or success calls arrive.
        cartProductList = emptyList()
        viewState.onRefreshCartList()

        loadCartProductList()
    }

    fun loadCartProductList() {
        CartRestService.getCartProductList(object : BaseCallback<CartProduct.ListResponse>() {
            override fun onLoading() {
                viewState.onLoadingCartList()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorCartList(throwable)
            }

            override fun onSuccess(elem: CartProduct.ListResponse) {
                // A response with both minPrice and products null leaves minPrice at 0.0 and an
                // empty list, and the view still gets onSuccessCartList.
                minPrice = elem.minPrice ?: 0.0
                cartProductList = elem.products ?: emptyList()
                viewState.onSuccessCartList()
            }
        })
    }

    fun addCartProduct(cartProduct: CartProduct) {
        // Adds by productId and unit; the CartAddResponse body is not used.
        CartRestService.addToCart(cartProduct.productId, cartProduct.unit, object : BaseCallback<CartAddResponse>() {
            override fun onLoading() {
                viewState.onLoadingAddProduct()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorAddProduct(throwable)
            }

            override fun onSuccess(elem: CartAddResponse) {
                // The list comes from ProductDatabase, not from elem, so it holds whatever that
                // store contains when this callback runs.
                cartProductList = ProductDatabase.cartProductList
                viewState.onSuccessAddProduct()
            }
        })
    }

    fun removeCartProduct(cartProduct: CartProduct) {
        // Removes by the cart entry's id, while add and quantity removal pass productId.
        CartRestService.removeFromCart(cartProduct.id, object : BaseCallback<CartAddResponse>() {
            override fun onLoading() {
                viewState.onLoadingRemoveProduct()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorRemoveProduct(throwable)
            }

            override fun onSuccess(elem: CartAddResponse) {
                cartProductList = ProductDatabase.cartProductList
                // The removed entry is handed back so the view can tell which row went away.
                viewState.onSuccessRemoveProduct(cartProduct)
            }
        })
    }

    fun removeQuantityCartProduct(cartProduct: CartProduct) {
        // unit is converted to Double for this call, while addToCart receives it unchanged.
        CartRestService.removeQuantityFromCart(cartProduct.productId, cartProduct.unit.toDouble(), object : BaseCallback<CartAddResponse>() {
            override fun onLoading() {
                viewState.onLoadingRemoveCountProduct()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorRemoveCountProduct(throwable)
            }

            override fun onSuccess(elem: CartAddResponse) {
                cartProductList = ProductDatabase.cartProductList
                viewState.onSuccessRemoveCountProduct(cartProduct)
            }
        })
    }

    fun checkPromocode(promocode: String) {
        CartRestService.checkPromocode(promocode, object : BaseCallback<PromocodeCheckResponse>() {
            override fun onLoading() {
                viewState.onLoadingPromocode()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorPromocode(throwable)
            }

            override fun onSuccess(elem: PromocodeCheckResponse) {
                viewState.onSuccessPromocode(elem)
            }
        })
    }

    // Removes cart items one by one until the cart is empty
    fun clear(isFirst: Boolean = false) {
        // also returns the non-null item, so the elvis branch runs only for an empty list, and
        // then the view gets onErrorClear with a bare Throwable.
        cartProductList.firstOrNull()?.also { cartProduct ->
            CartRestService.removeFromCart(cartProduct.id, object : BaseCallback<CartAddResponse>() {
                override fun onLoading() {
                    // Recursive calls use the default false, so the loading state appears at most
                    // once per clear, and only if the caller passed true.
                    if (isFirst)
                        viewState.onLoadingClear()
                }

                override fun onError(throwable: Throwable) {
                    // An error ends the chain, and entries not yet removed stay in the cart.
                    viewState.onErrorClear(throwable)
                }

                override fun onSuccess(elem: CartAddResponse) {
                    // Example: with three entries, clear(true) makes three removeFromCart calls,
                    // each after the prior success. After the third,
                    // ProductDatabase.cartProductList is empty and onSuccessClear is sent. The
                    // chain ends only when that re-read list is empty.
                    cartProductList = ProductDatabase.cartProductList

                    if (cartProductList.isEmpty())
                        viewState.onSuccessClear()
                    else clear()
                }
            })
        } ?: viewState.onErrorClear(Throwable())
    }
}
