package uz.orzon.ui.buy.confirm

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by name, so the class keeps its generated name
open class `BuyConfirmPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new state object.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BuyConfirmView$$State`()
    }
}
