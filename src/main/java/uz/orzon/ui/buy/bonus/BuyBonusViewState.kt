/*
 * Implements BuyBonusView by wrapping each call in a command object. The command is handed to the
 * queue's strategy, applied directly to every attached view, then passed to afterApply so the
 * strategy can drop it. A command issued with no view attached stays queued until a view attaches.
 */
package uz.orzon.ui.buy.bonus

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `BuyBonusView$$State` : MvpViewState<BuyBonusView>(), BuyBonusView {

    override fun onLoadingProfile() {
        val onLoadingProfileCommand = OnLoadingProfileCommand()
        viewCommands.beforeApply(onLoadingProfileCommand)
        // Returning here skips afterApply, so the command stays pending until a view attaches.
        if (hasNotView()) return
        views.forEach { it.onLoadingProfile() }
        viewCommands.afterApply(onLoadingProfileCommand)
    }

    override fun onErrorProfile(e: Throwable) {
        val onErrorProfileCommand = OnErrorProfileCommand(e)
        viewCommands.beforeApply(onErrorProfileCommand)
        if (hasNotView()) return
        views.forEach { it.onErrorProfile(e) }
        viewCommands.afterApply(onErrorProfileCommand)
    }

    override fun onSuccessProfile() {
        val onSuccessProfileCommand = OnSuccessProfileCommand()
        viewCommands.beforeApply(onSuccessProfileCommand)
        if (hasNotView()) return
        views.forEach { it.onSuccessProfile() }
        viewCommands.afterApply(onSuccessProfileCommand)
    }

    /**
     * apply replays the call on a view when the queue delivers the command later.
     */
    inner class OnLoadingProfileCommand : ViewCommand<BuyBonusView>("onLoadingProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuyBonusView) {
            view.onLoadingProfile()
        }
    }

    /**
     * The throwable is kept so a delayed delivery passes the same error the presenter reported.
     */
    inner class OnErrorProfileCommand(@JvmField val throwable: Throwable) : ViewCommand<BuyBonusView>("onErrorProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuyBonusView) {
            view.onErrorProfile(throwable)
        }
    }

    inner class OnSuccessProfileCommand : ViewCommand<BuyBonusView>("onSuccessProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuyBonusView) {
            view.onSuccessProfile()
        }
    }

}
