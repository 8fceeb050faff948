/*
 * Stands between the presenter and the attached RegistrationView instances: each callback is
 * wrapped in a command, handed to the command queue, forwarded to every attached view, then
 * reported as applied. Under OneExecutionStateStrategy the queue keeps a command from beforeApply
 * until afterApply. A call made while no view is attached therefore stays queued and reaches the
 * next attached view once. The inner command classes hold each call's arguments so that a queued
 * call can later be replayed through apply.
 */
package uz.orzon.ui.auth.registration

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import uz.orzon.models.auth.LoginResponse
import uz.orzon.models.auth.RegistrationResponse

class `RegistrationView$$State` : MvpViewState<RegistrationView>(),
	RegistrationView {

    override fun onLoadingRegistration() {
	    val command =
		    OnLoadingRegistrationCommand()
        // Must come before the hasNotView check so the command is kept even when no view is
        // present to receive it.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, which is what leaves the command waiting for a view.
        if (hasNotView()) return
        for (view in views) {
            view.onLoadingRegistration()
        }
	    // Marks the command as delivered so it is not replayed to a view that attaches later.
	    viewCommands.afterApply(command)
    }
    override fun onErrorRegistration(throwable: Throwable) {
	    val command =
		    OnErrorRegistrationCommand(throwable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onErrorRegistration(throwable)
        }
	    viewCommands.afterApply(command)
    }
    /**
     * Same queue-then-deliver pattern as above; the response object is kept in the command, so a
     * replay shows the same result.
     */
    override fun onSuccessRegistration(registrationResponse: RegistrationResponse) {
	    val command =
		    OnSuccessRegistrationCommand(registrationResponse)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onSuccessRegistration(registrationResponse)
        }
	    viewCommands.afterApply(command)
    }

    override fun onLoadingLogin() {
	    val command =
		    OnLoadingLoginCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onLoadingLogin()
        }
	    viewCommands.afterApply(command)
    }
    override fun onErrorLogin() {
	    val command =
		    OnErrorLoginCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onErrorLogin()
        }
	    viewCommands.afterApply(command)
    }
    override fun onSuccessLogin(loginResponse: LoginResponse) {
	    val command =
		    OnSuccessLoginCommand(loginResponse)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onSuccessLogin(loginResponse)
        }
	    viewCommands.afterApply(command)
    }

    /**
     * The name string identifies the command in the queue; each command's apply calls the matching
     * view method with its stored arguments.
     */
    inner class OnLoadingRegistrationCommand : ViewCommand<RegistrationView>("onLoadingRegistration", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationView) {
            view.onLoadingRegistration()
        }
    }
    inner class OnErrorRegistrationCommand(val throwable: Throwable) : ViewCommand<RegistrationView>("onErrorRegistration", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationView) {
            view.onErrorRegistration(throwable)
        }
    }
    inner class OnSuccessRegistrationCommand(val registrationResponse: RegistrationResponse) : ViewCommand<RegistrationView>("onSuccessRegistration", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationView) {
            view.onSuccessRegistration(registrationResponse)
        }
    }

    inner class OnLoadingLoginCommand : ViewCommand<RegistrationView>("onLoadingLogin", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationView) {
            view.onLoadingLogin()
        }
    }
    inner class OnErrorLoginCommand : ViewCommand<RegistrationView>("onErrorLogin", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationView) {
            view.onErrorLogin()
        }
    }
    /**
     * Holds the LoginResponse until apply runs, which may be after the original call has returned.
     */
    inner class OnSuccessLoginCommand(val loginResponse: LoginResponse) : ViewCommand<RegistrationView>("onSuccessLogin", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationView) {
            view.onSuccessLogin(loginResponse)
        }
    }

}
