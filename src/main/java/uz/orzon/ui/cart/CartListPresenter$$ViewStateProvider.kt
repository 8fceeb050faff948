/*
 * Supplies Moxy with a new CartListViewState for CartListPresenter each time it is asked.
 */
package uz.orzon.ui.cart

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `CartListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CartListViewState()
    }
}
