/*
 * Gives OrderListPresenter its viewState, a new OrderListView$$State each time getViewState is
 * called.
 */
package uz.orzon.ui.order.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrderListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `OrderListView$$State`()
}
