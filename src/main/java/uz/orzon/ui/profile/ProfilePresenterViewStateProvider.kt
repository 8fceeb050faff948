/*
 * Returns a new ProfileView$$State each time a view state is requested for ProfilePresenter.
 */
package uz.orzon.ui.profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileView$$State`()
    }
}
