/*
 * Declares the callbacks the product list presenter sends to its screen: loading, error and
 * success for list loads, cart additions, removals and quantity removals, plus a refresh notice.
 */
package uz.orzon.ui.product.list

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Sets OneExecutionStateStrategy for every method here, so each call reaches a view once.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface ProductListView: MvpView {

    fun onRefreshList()

    fun onLoadingProductList()
    fun onErrorProductList(throwable: Throwable)
    fun onSuccessProductList()
    fun onLoadingRemoveCountProduct()
    fun onErrorRemoveCountProduct()
    fun onSuccessRemoveCountProduct()
    fun onAddToCartLoading()
    fun onAddToCartError(throwable: Throwable)
    fun onAddToCartSuccess()
    fun onLoadingRemoveProduct()
    fun onErrorRemoveProduct()
    fun onSuccessRemoveProduct()

}
