/*
 * Shows the current orders in a pull-to-refresh list and opens an order's detail screen on tap.
 * The injected presenter owns the order list, and the activity only reacts to its view callbacks.
 * It turns the refresh spinner on while loading and off on error or success. On success it also
 * hands presenter.orderList to the adapter and toggles the empty placeholder.
 */
package uz.orzon.ui.order.current

import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import moxy.presenter.InjectPresenter

import uz.orzon.R
import uz.orzon.extensions.openOrderDetailActivity
import uz.orzon.models.order.Order
import uz.orzon.ui.base.OrzonBaseActivity
import uz.simple.base.ui.recyclerview.OnItemClickListener

class CurrentOrderListActivity :
    OrzonBaseActivity(),
    CurrentOrderListView,
    OnItemClickListener<Order> {

    lateinit var emptyLinearLayout: LinearLayout
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var currentOrderListAdapter: CurrentOrderListAdapter

    @InjectPresenter
    lateinit var presenter: CurrentOrderListPresenter

    override fun getLayoutResourcesId(): Int = R.layout.activity_current_order_list

    override fun setupToolbar() {
        toolbarTitleTextView.setText(R.string.current_order_list)
    }

    override fun setupViews() {
        emptyLinearLayout = findViewById(R.id.linear_layout_empty)
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout)
        recyclerView = findViewById(R.id.recycler_view)
        currentOrderListAdapter = CurrentOrderListAdapter(recyclerView)
        currentOrderListAdapter.onItemClickListener = this

        // A swipe goes through presenter.refresh, which clears the old orders first; setupViews
        // itself starts a plain load.
        swipeRefreshLayout.setOnRefreshListener { presenter.refresh() }
        presenter.loadOrderList()
    }

    override fun onClick(view: View) {
    }

    override fun onRefresh() {
        // Empties the rows at once, so the old orders vanish while the reloaded list is fetched.
        currentOrderListAdapter.onSuccess(emptyList())
    }

    override fun onLoadingOrderList() {
        swipeRefreshLayout.isRefreshing = true
    }

    override fun onErrorOrderList(throwable: Throwable) {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun onSuccessOrderList() {
        swipeRefreshLayout.isRefreshing = false
        currentOrderListAdapter.onSuccess(presenter.orderList)
        // With zero orders the placeholder is VISIBLE; with one or more it is INVISIBLE, so it
        // still keeps its layout space.
        emptyLinearLayout.visibility = if (presenter.orderList.isNotEmpty()) View.INVISIBLE else View.VISIBLE
    }

    override fun onItemClick(recyclerView: RecyclerView, item: Order, position: Int) {
        openOrderDetailActivity(item.id)
    }
}
