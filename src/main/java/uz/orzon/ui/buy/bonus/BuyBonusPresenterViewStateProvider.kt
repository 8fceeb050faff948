/*
 * Supplies Moxy with the command-queueing view state that BuyBonusPresenter uses.
 */
package uz.orzon.ui.buy.bonus

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BuyBonusPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BuyBonusView$$State`()
    }
}
