/*
 * Gives Moxy the SearchListView$$State instance that queues and delivers commands for
 * SearchListPresenter's view.
 */
package uz.orzon.ui.product.search

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SearchListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchListView$$State`()
    }

}
