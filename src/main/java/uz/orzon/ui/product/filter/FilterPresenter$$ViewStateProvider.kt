/*
 * Gives Moxy a new FilterView$$State on each call, which FilterPresenter uses to buffer and
 * forward its view commands.
 */
package uz.orzon.ui.product.filter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FilterPresenter$$ViewStateProvider`:ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilterView$$State`()
    }

}
