/*
 * Loads the current orders from OrderRestService into orderList and reports the loading, error and
 * success steps to the view state.
 */
package uz.orzon.ui.order.current

import moxy.InjectViewState

import uz.orzon.models.order.Order
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.OrderRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class CurrentOrderListPresenter : BasePresenter<CurrentOrderListView>() {

    var orderList = mutableListOf<Order>()

    fun refresh() {
        // Clearing first matters because a successful load appends to orderList rather than
        // replacing it.
        orderList.clear()

        viewState.onRefresh()

        loadOrderList()
    }

    fun loadOrderList() {
        OrderRestService.getCurrentOrderList(object : BaseCallback<Order.ListResponse>() {

            override fun onLoading() {
                viewState.onLoadingOrderList()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorOrderList(throwable)
            }

            override fun onSuccess(elem: Order.ListResponse) {
                // A null data field counts as no orders, so success still fires and the activity
                // shows its empty placeholder.
                orderList.addAll(elem.data ?: emptyList())

                viewState.onSuccessOrderList()
            }
        })
    }

}
