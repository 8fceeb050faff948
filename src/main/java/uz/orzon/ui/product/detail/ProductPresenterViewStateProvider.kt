/*
 * Supplies Moxy with a new ProductView$$State to serve as ProductPresenter's view state.
 */
package uz.orzon.ui.product.detail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ProductPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProductView$$State`()
    }
}
