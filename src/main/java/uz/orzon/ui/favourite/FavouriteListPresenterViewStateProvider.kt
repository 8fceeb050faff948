/*
 * Gives Moxy the view state for FavouriteListPresenter, a new FavouriteListView$$State on every
 * request.
 */
package uz.orzon.ui.favourite

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FavouriteListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FavouriteListView$$State`()
    }
}
