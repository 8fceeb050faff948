/*
 * Gives Moxy the view state for CategoryListPresenter, creating a new CategoryListView$$State on
 * each call.
 */
package uz.orzon.ui.category

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CategoryListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return uz.orzon.ui.category.`CategoryListView$$State`()
    }
}
