/*
 * Stands between SmsPresenter and the attached SmsView instances. Each SmsView call is wrapped as
 * a ViewCommand, handed to the command queue, forwarded to every attached view, and then reported
 * as applied. All three commands use the one-execution strategy, so a command sent while no view
 * is attached waits in the queue and is replayed once.
 */
package uz.orzon.ui.auth.sms

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import uz.orzon.models.auth.LoginResponse

class `SmsView$$State` : MvpViewState<SmsView>(), SmsView {

    override fun onLoadingLogin() {
        val command = OnLoadingLoginCommand()
        viewCommands.beforeApply(command)
        // With no view attached, the method returns before afterApply, so the command stays queued
        // for the next view.
        if (hasNotView()) return
        for (view in views) {
            view.onLoadingLogin()
        }
        // afterApply lets the strategy drop the command now that it has run.
        viewCommands.afterApply(command)
    }

    inner class OnLoadingLoginCommand :
            ViewCommand<SmsView>("onLoadingLogin", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SmsView) {
            mvpView.onLoadingLogin()
        }
    }

    override fun onErrorLogin() {
        val command = OnErrorLoginCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onErrorLogin()
        }
        viewCommands.afterApply(command)
    }

    inner class OnErrorLoginCommand :
            ViewCommand<SmsView>("onErrorLogin", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SmsView) {
            mvpView.onErrorLogin()
        }
    }

    override fun onSuccessLogin(loginResponse: LoginResponse) {
        val command = OnSuccessLoginCommand(loginResponse)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onSuccessLogin(loginResponse)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The response is kept in the command so that a replay passes the same object.
     */
    inner class OnSuccessLoginCommand(val loginResponse: LoginResponse) :
            ViewCommand<SmsView>("onSuccessLogin", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: SmsView) {
            mvpView.onSuccessLogin(loginResponse)
        }
    }
}
