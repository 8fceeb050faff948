/*
 * Supplies a fresh CurrentOrderListView$$State each time the framework asks for the presenter's
 * view state.
 */
package uz.orzon.ui.order.current

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CurrentOrderListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CurrentOrderListView$$State`()
    }
}
