/*
 * Gives the list presenter a fresh CommentProductListView state object, through which all its view
 * calls are queued and forwarded.
 */
package uz.orzon.ui.comment.product.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CommentProductListPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CommentProductListView$$State`()
    }
}
