/*
 * Declares the loading, error and success callbacks SearchListPresenter sends for five operations:
 * product list, barcode lookup, cart add, cart remove and cart quantity decrease.
 * OneExecutionStateStrategy on the interface covers every method, so each command is held only
 * until it reaches the view once and is not replayed on later attachment.
 */
package uz.orzon.ui.product.search

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import uz.orzon.models.product.BarcodeResponse
import uz.simple.base.ui.BaseView

@StateStrategyType(OneExecutionStateStrategy::class)
interface SearchListView : BaseView {

    fun onLoadingProductList()

    fun onErrorProductList(throwable: Throwable)

    fun onSuccessProductList()


    fun onLoadingBarcode()

    fun onErrorBarcode()

    fun onSuccessBarcode(elem: BarcodeResponse.DataResponse)


    fun onLoadingAddProduct()

    fun onErrorAddProduct()

    fun onSuccessAddProduct()


    fun onLoadingRemoveProduct()

    fun onErrorRemoveProduct()

    fun onSuccessRemoveProduct()


    fun onLoadingRemoveCountProduct()

    fun onErrorRemoveCountProduct()

    fun onSuccessRemoveCountProduct()
}
