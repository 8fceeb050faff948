/*
 * Shows the user's orders in a pull-to-refresh list and opens an order's detail screen when a row
 * is tapped. setupViews wires the adapter and the refresh gesture, then starts the first load.
 * After that the presenter drives the screen through the OrderListView callbacks: it toggles the
 * refresh spinner and, on success, pushes its orderList into the adapter.
 */
package uz.orzon.ui.order.list

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlin.collections.emptyList

import moxy.presenter.InjectPresenter

import uz.orzon.R
import uz.orzon.extensions.openOrderDetailActivity
import uz.orzon.models.order.Order
import uz.orzon.ui.base.OrzonBaseActivity
import uz.simple.base.ui.recyclerview.OnItemClickListener
import android.view.View

class OrderListActivity : OrzonBaseActivity(), OrderListView, OnItemClickListener<Order> {

    /**
     * Assigned by the activity's presenter binder, which creates an OrderListPresenter.
     */
    @InjectPresenter
    lateinit var presenter: OrderListPresenter

    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var orderListAdapter: OrderListAdapter

    override fun getLayoutResourcesId() = R.layout.activity_order_list

    override fun setupToolbar() {
        toolbarTitleTextView.setText(R.string.my_order_list)
    }

    override fun setupViews() {
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        recyclerView = findViewById(R.id.recycler_view)

        orderListAdapter = OrderListAdapter(recyclerView)
        orderListAdapter.onItemClickListener = this

        swipeRefreshLayout.setOnRefreshListener {
            presenter.refresh()
        }

        presenter.loadOrderList()
    }

    /**
     * Empties the visible rows right away, so stale orders are gone while the refresh reloads.
     */
    override fun onRefresh() {
        orderListAdapter.onSuccess(emptyList())
    }

    override fun onLoadingOrderList() {
        swipeRefreshLayout.isRefreshing = true
    }

    /**
     * The error is not shown to the user; only the spinner stops.
     */
    override fun onErrorOrderList(throwable: Throwable) {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onSuccessOrderList() {
        swipeRefreshLayout.isRefreshing = false
        // The presenter's list holds the latest load.
        orderListAdapter.onSuccess(presenter.orderList)
    }

    override fun onClick(view: View) {
    }

    /**
     * Opens the detail screen with the tapped order's id, the same number shown in the row.
     */
    override fun onItemClick(recyclerView: RecyclerView, item: Order, position: Int) {
        openOrderDetailActivity(item.id)
    }

}
