/*
 * Sits between DeliveryListPresenter and its attached views, turning each DeliveryListView call
 * into a command object. Each method passes the command to viewCommands.beforeApply, calls the
 * method on every attached view, then calls afterApply. Under OneExecutionStateStrategy,
 * beforeApply queues the command and afterApply drops it. A call made while no view is attached
 * therefore returns early, stays queued and is delivered once when a view attaches. A call that
 * has been delivered is not replayed.
 */
package uz.orzon.ui.buy.delivery_method

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `DeliveryListView$$State` : MvpViewState<DeliveryListView>(), DeliveryListView {

    override fun onSuccessDeliveryMethods() {
        val command = OnSuccessDeliveryMethodsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views)
            view.onSuccessDeliveryMethods()
        viewCommands.afterApply(command)
    }

    override fun onLoadingDeliveryMethods() {
        val command = OnLoadingDeliveryMethodsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views)
            view.onLoadingDeliveryMethods()
        viewCommands.afterApply(command)
    }

    override fun onErrorDeliveryMethods(e: Throwable) {
        // The throwable is kept inside the command, so a queued error reaches a later view with
        // the same exception.
        val command = OnErrorDeliveryMethodsCommand(e)
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        for (view in views)
            view.onErrorDeliveryMethods(e)
        viewCommands.afterApply(command)
    }

    /**
     * apply is what a queued command runs when it is delivered to a newly attached view.
     */
    inner class OnSuccessDeliveryMethodsCommand : ViewCommand<DeliveryListView>("onSuccessDeliveryMethods", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeliveryListView) {
            view.onSuccessDeliveryMethods()
        }
    }

    inner class OnLoadingDeliveryMethodsCommand : ViewCommand<DeliveryListView>("onLoadingDeliveryMethods", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeliveryListView) {
            view.onLoadingDeliveryMethods()
        }
    }

    inner class OnErrorDeliveryMethodsCommand(val throwable: Throwable) : ViewCommand<DeliveryListView>("onErrorDeliveryMethods", OneExecutionStateStrategy::class.java) {
        override fun apply(view: DeliveryListView) {
            view.onErrorDeliveryMethods(throwable)
        }
    }

}
