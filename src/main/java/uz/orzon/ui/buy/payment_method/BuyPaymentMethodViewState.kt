/*
 * Sits between the presenter and its attached views. Each interface method wraps its call in a
 * command and lets viewCommands record it under the command's strategy. It then forwards the call
 * to every attached view and marks the command applied. Commands that arrive while no view is
 * attached stay queued, and their apply methods replay the call on a view that attaches later.
 * Each command's name and strategy class identify it within the queue.
 */
package uz.orzon.ui.buy.payment_method

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `BuyPaymentMethodView$$State` : MvpViewState<BuyPaymentMethodView>(), BuyPaymentMethodView {

    override fun onLoadingPaymentMethods() {
        val command = OnLoadingPaymentMethodsCommand()
        viewCommands.beforeApply(command)
        // Returning before afterApply leaves the command queued, so a view attached later still
        // receives it.
        if (hasNotView()) return
        for (view in views) {
            view.onLoadingPaymentMethods()
        }
        viewCommands.afterApply(command)
    }

    override fun onErrorPaymentMethods(e: Throwable) {
        val command = OnErrorPaymentMethodsCommand(e)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onErrorPaymentMethods(e)
        }
        viewCommands.afterApply(command)
    }

    override fun onSuccessPaymentMethods() {
        val command = OnSuccessPaymentMethodsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onSuccessPaymentMethods()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Replays the loading call on a view that attaches after it was issued.
     */
    inner class OnLoadingPaymentMethodsCommand : ViewCommand<BuyPaymentMethodView>("onLoadingPaymentMethods", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuyPaymentMethodView) {
            view.onLoadingPaymentMethods()
        }
    }

    /**
     * Keeps the throwable so the error can still be delivered to a view attached later.
     */
    inner class OnErrorPaymentMethodsCommand(val throwable: Throwable) :
        ViewCommand<BuyPaymentMethodView>("onErrorPaymentMethods", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuyPaymentMethodView) {
            view.onErrorPaymentMethods(throwable)
        }
    }
    inner class OnSuccessPaymentMethodsCommand :
        ViewCommand<BuyPaymentMethodView>("onSuccessPaymentMethods", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BuyPaymentMethodView) {
            view.onSuccessPaymentMethods()
        }
    }
}
