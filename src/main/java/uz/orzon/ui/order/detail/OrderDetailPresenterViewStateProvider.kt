/*
 * Gives Moxy the view state for OrderDetailPresenter, a new OrderDetailView$$State on each call.
 */
package uz.orzon.ui.order.detail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrderDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `OrderDetailView$$State`()
    }
}
