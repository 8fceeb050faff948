/*
 * Gives ProductListPresenter a new ProductListView$$State, which records and relays its view
 * calls.
 */
package uz.orzon.ui.product.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProductListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProductListView$$State`()
    }
}
