/*
 * Sits between the presenter and its views. Each method wraps the call in a command, registers it
 * with viewCommands through beforeApply, calls every attached view, and then reports afterApply.
 * With no view attached, it returns before calling any view, so the command stays queued. Under
 * OneExecutionStateStrategy, the command is dropped once it has been applied.
 */
package uz.orzon.ui.buy.address

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves this view state by its class name
class `BuyAddressView$$State` : MvpViewState<BuyAddressView>(), BuyAddressView {

    override fun onLoadingProfile() {
        val onLoadingProfileCommand = OnLoadingProfileCommand()
        viewCommands.beforeApply(onLoadingProfileCommand)

        // Returning here skips afterApply, so the queued command is applied through its apply
        // method when a view attaches later.
        if (hasNotView()) return

        for (view in views) {
            view.onLoadingProfile()
        }
        viewCommands.afterApply(onLoadingProfileCommand)
    }

    override fun onErrorProfile(e: Throwable) {
        // The throwable is kept inside the command, so a view that attaches later receives the
        // same exception.
        val onErrorProfileCommand = OnErrorProfileCommand(e)
        viewCommands.beforeApply(onErrorProfileCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorProfile(e)
        }
        viewCommands.afterApply(onErrorProfileCommand)
    }

    override fun onSuccessProfile() {
        val onSuccessProfileCommand = OnSuccessProfileCommand()
        viewCommands.beforeApply(onSuccessProfileCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onSuccessProfile()
        }
        viewCommands.afterApply(onSuccessProfileCommand)
    }

    inner class OnLoadingProfileCommand :
        ViewCommand<BuyAddressView>("onLoadingProfile", OneExecutionStateStrategy::class.java) {
        /**
         * Used when a queued command is replayed to a view that attached after the call.
         */
        override fun apply(view: BuyAddressView) {
            view.onLoadingProfile()
        }
    }

    inner class OnErrorProfileCommand(val throwable: Throwable) :
        ViewCommand<BuyAddressView>("onErrorProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuyAddressView) {
            view.onErrorProfile(throwable)
        }
    }

    inner class OnSuccessProfileCommand :
        ViewCommand<BuyAddressView>("onSuccessProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuyAddressView) {
            view.onSuccessProfile()
        }
    }
}
