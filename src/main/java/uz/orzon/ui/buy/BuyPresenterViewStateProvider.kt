package uz.orzon.ui.buy

import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import moxy.MvpView

// Named to match Moxy's generated-class lookup
class `BuyPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Supplies the view state through which BuyPresenter's viewState calls reach attached views.
     */
    override fun getViewState() : MvpViewState<out MvpView> {
        return `BuyView$$State`()
    }
}
