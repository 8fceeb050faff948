/*
 * Runs a paged product search plus cart add, remove and decrement requests, and reports each
 * request's loading, error and success to SearchListView through viewState. The search state lives
 * in searchText, page, isLast and productlist. To start a search, set searchText and call refresh,
 * which loads page one; later calls to getProductList append the next page. Barcode lookups and
 * cart requests share none of this state and only signal the view.
 */
package uz.orzon.ui.product.search

import moxy.InjectViewState
import retrofit2.Call
import uz.orzon.database.ProductDatabase
import uz.orzon.models.cart.CartAddResponse
import uz.orzon.models.product.BarcodeResponse
import uz.orzon.models.product.Product
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.CartRestService
import uz.orzon.rest.services.ProductRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class SearchListPresenter : BasePresenter<SearchListView>() {
    /**
     * Kept so that a newer search can cancel one still in flight, which stops a stale response
     * from appending to productlist.
     */
    var lastCall: Call<Product.ListResponse>? = null

    var searchText = ""
    var page = 1
    /**
     * Set from the server's totalCount after each page. While it is true, getProductList does
     * nothing until refresh resets it.
     */
    var isLast = false
    /**
     * Holds the results of all pages loaded since the last refresh.
     */
    var productlist = mutableListOf<Product>()

    fun refresh() {
        isLast = false
        page = 1
        productlist.clear()
        getProductList()
    }

    fun getProductList() {
        if (isLast) return
        lastCall?.cancel()
        // An empty query sends no request: the list is replaced with an empty one and the view
        // gets a success signal.
        if (searchText.isEmpty()) {
            productlist = mutableListOf()
            viewState.onSuccessProductList()
            return
        }

        lastCall = ProductRestService.searchProductList(searchText, page, object : BaseCallback<Product.ListResponse>() {

            override fun onLoading() {
                viewState.onLoadingProductList()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorProductList(throwable)
            }

            override fun onSuccess(elem: Product.ListResponse) {
                // A null data field counts as an empty page.
                val data = elem.data ?: emptyList()
                productlist.addAll(data)

                // pages hold 20 products each
                isLast = elem.totalCount <= page * 20

                // With totalCount 45, page 2 leaves isLast false (45 > 40) and page 3 sets it true
                // (45 <= 60). Page advances only when items arrived, so after an empty page the
                // same page number is requested next time.
                if (data.isNotEmpty())
                    page++


                viewState.onSuccessProductList()
            }
        })
    }

    fun getProductByBarcode(barcode: String) {
        ProductRestService.getProductByBarcode(barcode, object : BaseCallback<BarcodeResponse.DataResponse>() {
            override fun onLoading() {
                viewState.onLoadingBarcode()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorBarcode()
            }

            override fun onSuccess(elem: BarcodeResponse.DataResponse) {
                viewState.onSuccessBarcode(elem)
            }
        })
    }

    fun addCartProduct(product: Product) {

        CartRestService.addToCart(product.id, product.unit, object : BaseCallback<CartAddResponse>() {
            override fun onLoading() {
                viewState.onLoadingAddProduct()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorAddProduct()
            }

            override fun onSuccess(elem: CartAddResponse) {
                viewState.onSuccessAddProduct()
            }

        })
    }

    /**
     * Removal uses the cart entry's own id, found in ProductDatabase.cartProductList by product
     * id. If the product has no cart entry, no request is made and the view gets no callback.
     */
    fun removeCartProduct(product: Product) {
        val cartProduct = ProductDatabase.cartProductList.firstOrNull {
            it.productId == product.id
        } ?: return

        CartRestService.removeFromCart(cartProduct.id, object : BaseCallback<CartAddResponse>() {
            override fun onLoading() {
                viewState.onLoadingRemoveProduct()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorRemoveProduct()
            }

            override fun onSuccess(elem: CartAddResponse) {
                viewState.onSuccessRemoveProduct()
            }
        })
    }

    fun removeQuantityCartProduct(product: Product) {
        // Passes the product id, not a cart entry id as removeCartProduct does, together with
        // product.unit converted to Double.
        CartRestService.removeQuantityFromCart(product.id, product.unit.toDouble(), callback = object : BaseCallback<CartAddResponse>() {
            override fun onLoading() {
                viewState.onLoadingRemoveCountProduct()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorRemoveCountProduct()
            }

            override fun onSuccess(elem: CartAddResponse) {
                viewState.onSuccessRemoveCountProduct()
            }

        })
    }
}
