/*
 * Gives Moxy a new BuyPaymentMethodView$$State to use as this presenter's view state.
 */
package uz.orzon.ui.buy.payment_method

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BuyPaymentMethodPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BuyPaymentMethodView$$State`()
    }
}
