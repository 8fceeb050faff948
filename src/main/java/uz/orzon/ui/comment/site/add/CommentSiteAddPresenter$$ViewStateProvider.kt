/*
 * Gives Moxy the view state for CommentSiteAddPresenter, a new CommentSiteAddView$$State on each
 * call.
 */
package uz.orzon.ui.comment.site.add

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CommentSiteAddPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CommentSiteAddView$$State`()
    }
}
