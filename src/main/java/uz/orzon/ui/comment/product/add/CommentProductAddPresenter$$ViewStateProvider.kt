/*
 * Gives Moxy a new CommentProductAddView$$State on each getViewState call, for
 * CommentProductAddPresenter.
 */
package uz.orzon.ui.comment.product.add

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CommentProductAddPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CommentProductAddView$$State`()
    }
}
