package uz.orzon.ui.auth.registration

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import uz.orzon.models.auth.LoginResponse
import uz.orzon.models.auth.RegistrationResponse

/**
 * Each method wraps its call in a command, records it, forwards it to every attached view, then
 * lets the strategy drop it.
 */
class `RegistrationView$$State` : MvpViewState<RegistrationView>(),
	RegistrationView {

    override fun onLoadingRegistration() {
	    val command =
		    OnLoadingRegistrationCommand()
        viewCommands.beforeApply(command)
        // With no view attached the command stays recorded after beforeApply, so the next attached
        // view receives it once; afterApply runs only after delivery.
        if (hasNotView()) return
        for (view in views) {
            view.onLoadingRegistration()
        }
	    viewCommands.afterApply(command)
    }
    /**
     * Named e here and throwable in the interface; only the position matters for the override.
     */
    override fun onErrorRegistration(e: Throwable) {
	    val command =
		    OnErrorRegistrationCommand(e)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onErrorRegistration(e)
        }
	    viewCommands.afterApply(command)
    }
    override fun onSuccessRegistration(response: RegistrationResponse) {
	    val command =
		    OnSuccessRegistrationCommand(response)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onSuccessRegistration(response)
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
    override fun onSuccessLogin(response: LoginResponse) {
	    val command =
		    OnSuccessLoginCommand(response)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onSuccessLogin(response)
        }
	    viewCommands.afterApply(command)
    }

    /**
     * Command names match the view methods, and apply repeats the call with the argument captured
     * when the command was created.
     */
    inner class OnLoadingRegistrationCommand : ViewCommand<RegistrationView>("onLoadingRegistration", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationView) {
            view.onLoadingRegistration()
        }
    }
    inner class OnErrorRegistrationCommand(val arg0: Throwable) : ViewCommand<RegistrationView>("onErrorRegistration", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationView) {
            view.onErrorRegistration(arg0)
        }
    }
    inner class OnSuccessRegistrationCommand(val arg0: RegistrationResponse) : ViewCommand<RegistrationView>("onSuccessRegistration", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationView) {
            view.onSuccessRegistration(arg0)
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
    inner class OnSuccessLoginCommand(val arg0: LoginResponse) : ViewCommand<RegistrationView>("onSuccessLogin", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RegistrationView) {
            view.onSuccessLogin(arg0)
        }
    }

}
