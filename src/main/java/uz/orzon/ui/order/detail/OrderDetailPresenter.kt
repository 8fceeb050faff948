/*
 * Loads one order by orderId through OrderRestService and passes each loading, error and success
 * step on to the view. The loaded order is kept in order for the view to read.
 * addOrderProductsToCart sends order.id, so it can only run after a successful load.
 */
package uz.orzon.ui.order.detail

import moxy.InjectViewState

import uz.orzon.models.cart.CartProduct
import uz.orzon.models.order.Order
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.OrderRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class OrderDetailPresenter : BasePresenter<OrderDetailView>() {

    /**
     * Assigned only in the detail success callback, so reading it before then throws.
     */
    lateinit var order: Order
    /**
     * This must be set before `getOrderDetail`. It defaults to 0.
     */
    var orderId: Int = 0

    fun getOrderDetail() {
        OrderRestService.getOrderDetail(orderId, object : BaseCallback<Order>() {
            override fun onLoading() {
                viewState.onLoadingOrderDetail()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorOrderDetail(throwable)
            }

            override fun onSuccess(elem: Order) {
                // Stored before the view is notified, because the view reads it right away.
                order = elem
                viewState.onSuccessOrderDetail()
            }
        })
    }

    fun addOrderProductsToCart() {
        OrderRestService.addOrderProductsToCart(order.id, object : BaseCallback<CartProduct.ListResponse>() {
            override fun onLoading() {
                viewState.onLoadingOrderRepeat()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorOrderRepeat(throwable)
            }

            // The returned cart list is not passed on; the view only learns that the copy
            // finished.
            override fun onSuccess(elem: CartProduct.ListResponse) {
                viewState.onSuccessOrderRepeat()
            }
        })
    }
}
