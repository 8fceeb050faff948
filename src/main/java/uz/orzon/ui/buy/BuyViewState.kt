/*
 * Acts as the BuyView that the presenter calls through viewState. Each method wraps the call in a
 * command and passes it to viewCommands.beforeApply. It returns early when no view is attached.
 * Otherwise it calls the same method on every attached view, then reports afterApply. The inner
 * command classes hold the call and its arguments, so apply can later run a stored command on a
 * view.
 */
package uz.orzon.ui.buy

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Named to match Moxy's generated-class lookup
class `BuyView$$State` : MvpViewState<BuyView>(), BuyView {
    override fun onLoadingProfile() {
        val command = OnLoadingProfileCommand()
        viewCommands.beforeApply(command)
        // With no view attached the command stays recorded by beforeApply, and afterApply is
        // skipped.
        if (hasNotView()) return
        for (view in views) {
            view.onLoadingProfile()
        }
        viewCommands.afterApply(command)
    }
    override fun onErrorProfile(throwable: Throwable) {
        val command = OnErrorProfileCommand(throwable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onErrorProfile(throwable)
        }
        viewCommands.afterApply(command)
    }
    override fun onSuccessProfile() {
        val command = OnSuccessProfileCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onSuccessProfile()
        }
        viewCommands.afterApply(command)
    }

    inner class OnSuccessProfileCommand internal constructor() :
            ViewCommand<BuyView>("onSuccessProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuyView) {
            view.onSuccessProfile()
        }
    }

    /**
     * Keeps the throwable so a replayed command passes the same error.
     */
    inner class OnErrorProfileCommand internal constructor(@JvmField val throwable: Throwable) :
            ViewCommand<BuyView>("onErrorProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuyView) {
            view.onErrorProfile(throwable)
        }
    }

    inner class OnLoadingProfileCommand internal constructor() :
            ViewCommand<BuyView>("onLoadingProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuyView) {
            view.onLoadingProfile()
        }
    }
}
