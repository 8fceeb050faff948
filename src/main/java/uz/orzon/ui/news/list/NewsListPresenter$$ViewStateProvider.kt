/*
 * Supplies Moxy with the command-queue view state used by the list presenter.
 */
package uz.orzon.ui.news.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NewsListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `NewsListView$$State`()
    }
}
