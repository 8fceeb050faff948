/*
 * Supplies the presenter's view state, a BrandListView$$State that queues commands and relays them
 * to views.
 */
package uz.orzon.ui.brand

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BrandListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `BrandListView$$State`()
    }
}
