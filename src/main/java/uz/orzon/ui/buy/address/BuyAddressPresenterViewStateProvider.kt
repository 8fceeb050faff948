/*
 * Gives Moxy a new BuyAddressView$$State on each getViewState call, for BuyAddressPresenter.
 */
package uz.orzon.ui.buy.address

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BuyAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BuyAddressView$$State`()
    }
}
