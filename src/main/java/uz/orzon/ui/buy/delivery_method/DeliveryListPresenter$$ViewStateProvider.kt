/*
 * Gives Moxy a new DeliveryListView$$State to carry DeliveryListPresenter's commands to its view.
 */
package uz.orzon.ui.buy.delivery_method

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `DeliveryListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `DeliveryListView$$State`()
    }

}
