/*
 * Gives Moxy a new LoginView$$State on each getViewState call, for LoginPresenter.
 */
package uz.orzon.ui.auth.login

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LoginPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LoginView$$State`()
    }
}
