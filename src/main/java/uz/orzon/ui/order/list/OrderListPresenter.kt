/*
 * Fetches orders through OrderRestService and reports each stage to the view: loading, error or
 * success. The latest result is kept in orderList, which the activity reads after
 * onSuccessOrderList. refresh empties both this list and the displayed rows before it starts a new
 * load.
 */
package uz.orzon.ui.order.list

import kotlin.collections.emptyList

import moxy.InjectViewState

import uz.orzon.models.order.Order
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.OrderRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class OrderListPresenter : BasePresenter<OrderListView>() {

    /**
     * Each successful load replaces this list, as a recreated screen loads it again.
     */
    var orderList: MutableList<Order> = ArrayList()

    /**
     * The view is told to clear first, so the empty list shows until the new data arrives.
     */
    fun refresh() {
        orderList.clear()
        viewState.onRefresh()
        loadOrderList()
    }

    fun loadOrderList() {
        OrderRestService.getOrderList(object : BaseCallback<Order.ListResponse>() {
            override fun onLoading() {
                viewState.onLoadingOrderList()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorOrderList(throwable)
            }

            override fun onSuccess(elem: Order.ListResponse) {
                // Cleared before addAll, so each success replaces the list instead of appending to
                // it. A null data field leaves the list empty.
                orderList.clear()
                orderList.addAll(elem.data ?: emptyList())
                viewState.onSuccessOrderList()
            }
        })
    }
}
