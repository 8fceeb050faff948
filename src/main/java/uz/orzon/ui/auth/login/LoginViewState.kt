/*
 * Moxy view state that stands between the presenter and the attached LoginView instances. Each
 * method wraps its call in a ViewCommand and hands it to viewCommands.beforeApply. It returns
 * early when no view is attached, and otherwise calls the same method on every attached view and
 * then calls afterApply. Because the queue holds command objects, it can replay a call later
 * through apply, so a callback that comes while no view is attached can reach one that attaches
 * afterwards, as the strategy allows.
 */
package uz.orzon.ui.auth.login

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import uz.orzon.models.auth.LoginResponse

class `LoginView$$State`: MvpViewState<LoginView>(), LoginView {

    /**
     * The name and strategy class tell the command queue how to handle this call, and apply
     * replays it on one view.
     */
    inner class OnLoadingLoginCommand: ViewCommand<LoginView>("onLoadingLogin", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.onLoadingLogin()
        }
    }

    override fun onLoadingLogin() {
        val command = OnLoadingLoginCommand()
        // Called before the view check, so the queue records the command even when no view is
        // attached.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Each view attached at this moment gets the call directly.
        for (view in views) {
            view.onLoadingLogin()
        }

        // Tells the strategy the command was delivered, and OneExecutionStateStrategy then removes
        // it from the queue so it is not replayed.
        viewCommands.afterApply(command)
    }

    inner class OnErrorLoginCommand: ViewCommand<LoginView>("onErrorLogin", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.onErrorLogin()
        }
    }

    override fun onErrorLogin() {
        val command = OnErrorLoginCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onErrorLogin()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Keeps the response so that a replay hands the view the same object the presenter sent.
     */
    inner class OnSuccessLoginCommand(val loginResponse: LoginResponse): ViewCommand<LoginView>("onSuccessLogin", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.onSuccessLogin(loginResponse)
        }
    }

    override fun onSuccessLogin(loginResponse: LoginResponse) {
        val command = OnSuccessLoginCommand(loginResponse)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onSuccessLogin(loginResponse)
        }

        viewCommands.afterApply(command)
    }

    inner class OnLoadingRestoreCommand: ViewCommand<LoginView>("onLoadingRestore", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.onLoadingRestore()
        }
    }

    override fun onLoadingRestore() {
        val command = OnLoadingRestoreCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onLoadingRestore()
        }

        viewCommands.afterApply(command)
    }

    inner class OnErrorRestoreCommand: ViewCommand<LoginView>("onErrorRestore", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.onErrorRestore()
        }
    }

    override fun onErrorRestore() {
        val command = OnErrorRestoreCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onErrorRestore()
        }

        viewCommands.afterApply(command)
    }

    inner class OnSuccessRestoreCommand: ViewCommand<LoginView>("onSuccessRestore", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) {
            view.onSuccessRestore()
        }
    }

    /**
     * Like the other five methods, this records the command before the view check and releases it
     * only after delivery.
     */
    override fun onSuccessRestore() {
        val command = OnSuccessRestoreCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onSuccessRestore()
        }

        viewCommands.afterApply(command)
    }

}
