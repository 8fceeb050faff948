/*
 * Gives Moxy a new RegistrationView$$State on each getViewState call, for RegistrationPresenter.
 */
package uz.orzon.ui.auth.registration

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RegistrationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RegistrationView$$State`()
    }
}
