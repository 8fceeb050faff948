/*
 * Gives Moxy a new CommentSiteListView$$State each time the list presenter needs its view state.
 */
package uz.orzon.ui.comment.site.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CommentSiteListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CommentSiteListView$$State`()
    }
}
