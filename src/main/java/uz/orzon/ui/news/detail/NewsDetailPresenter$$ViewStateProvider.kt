/*
 * Supplies Moxy with the command-queue view state through which the detail presenter's calls reach
 * the screen.
 */
package uz.orzon.ui.news.detail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NewsDetailPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `NewsDetailView$$State`()
    }
}
