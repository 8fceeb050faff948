/*
 * Gives Moxy a new SmsView$$State to serve as SmsPresenter's view state.
 */
package uz.orzon.ui.auth.sms

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SmsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SmsView$$State`()
    }
}
