/*
 * Declares every callback the cart presenter sends to its screen: one refresh notice, plus a
 * loading, error and success trio for each of six operations (list load, remove, quantity remove,
 * add, clear and promocode check).
 */
package uz.orzon.ui.cart

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import uz.orzon.models.cart.CartProduct
import uz.orzon.models.cart.PromocodeCheckResponse

/**
 * Under this strategy each call reaches a view once and is then dropped. Calls made while no view
 * is attached stay queued until one attaches.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface CartListView : MvpView {
    fun onRefreshCartList()

    fun onLoadingCartList()

    fun onErrorCartList(throwable: Throwable)

    fun onSuccessCartList()

    fun onLoadingRemoveProduct()

    fun onErrorRemoveProduct(throwable: Throwable)

    fun onSuccessRemoveProduct(cartProduct: CartProduct)

    fun onLoadingRemoveCountProduct()

    fun onErrorRemoveCountProduct(throwable: Throwable)

    fun onSuccessRemoveCountProduct(cartProduct: CartProduct)

    fun onLoadingAddProduct()

    fun onErrorAddProduct(throwable: Throwable)

    fun onSuccessAddProduct()

    fun onLoadingClear()

    fun onErrorClear(throwable: Throwable)

    fun onSuccessClear()

    fun onLoadingPromocode()

    fun onErrorPromocode(throwable: Throwable)

    fun onSuccessPromocode(promocodeCheckResponse: PromocodeCheckResponse)
}
