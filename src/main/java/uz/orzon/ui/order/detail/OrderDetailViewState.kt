package uz.orzon.ui.order.detail

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Fans each call out to all attached views and records it in viewCommands so a view that attaches
 * later catches up.
 */
class `OrderDetailView$$State` : MvpViewState<OrderDetailView>(), OrderDetailView {
    override fun onLoadingOrderDetail() {
        val currentState = OnLoadingOrderDetailCommand()
        // Queued first so a command issued while no view is attached stays pending and reaches the
        // next view to attach.
        viewCommands.beforeApply(currentState)

        // With no view the command stays queued and afterApply is skipped.
        if (hasNotView()) return

        views.forEach {
            it.onLoadingOrderDetail()
        }

        // Lets the strategy drop the delivered command so it is not replayed on reattach.
        viewCommands.afterApply(currentState)
    }

    override fun onErrorOrderDetail(throwable: Throwable) {
        val currentState = OnErrorOrderDetailCommand(throwable)
        viewCommands.beforeApply(currentState)

        if (hasNotView()) return

        views.forEach {
            it.onErrorOrderDetail(throwable)
        }

        viewCommands.afterApply(currentState)
    }

    override fun onSuccessOrderDetail() {
        val currentState = OnSuccessOrderDetailCommand()
        viewCommands.beforeApply(currentState)

        if (hasNotView()) return

        views.forEach {
            it.onSuccessOrderDetail()
        }

        viewCommands.afterApply(currentState)
    }

    override fun onLoadingOrderRepeat() {
        val currentState = OnLoadingOrderRepeatCommand()
        viewCommands.beforeApply(currentState)

        if (hasNotView()) return

        views.forEach {
            it.onLoadingOrderRepeat()
        }

        viewCommands.afterApply(currentState)
    }

    override fun onErrorOrderRepeat(throwable: Throwable) {
        val currentState = OnErrorOrderRepeatCommand(throwable)
        viewCommands.beforeApply(currentState)

        if (hasNotView()) return

        views.forEach {
            it.onErrorOrderRepeat(throwable)
        }

        viewCommands.afterApply(currentState)
    }

    override fun onSuccessOrderRepeat() {
        val currentState = OnSuccessOrderRepeatCommand()
        viewCommands.beforeApply(currentState)

        if (hasNotView()) return

        views.forEach {
            it.onSuccessOrderRepeat()
        }

        viewCommands.afterApply(currentState)
    }

    /**
     * The string names the view method; the strategy class decides how long the command stays
     * queued.
     */
    inner class OnLoadingOrderDetailCommand : ViewCommand<OrderDetailView>("onLoadingOrderDetail", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OrderDetailView) {
            view.onLoadingOrderDetail()
        }
    }

    /**
     * Holds the throwable so a queued error can still be delivered once a view attaches.
     */
    inner class OnErrorOrderDetailCommand(val arg0: Throwable) : ViewCommand<OrderDetailView>("onErrorOrderDetail", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OrderDetailView) {
            view.onErrorOrderDetail(arg0)
        }
    }

    inner class OnSuccessOrderDetailCommand : ViewCommand<OrderDetailView>("onSuccessOrderDetail", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OrderDetailView) {
            view.onSuccessOrderDetail()
        }
    }

    inner class OnLoadingOrderRepeatCommand : ViewCommand<OrderDetailView>("onLoadingOrderRepeat", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OrderDetailView) {
            view.onLoadingOrderRepeat()
        }
    }

    inner class OnErrorOrderRepeatCommand(val arg0: Throwable) : ViewCommand<OrderDetailView>("onErrorOrderRepeat", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OrderDetailView) {
            view.onErrorOrderRepeat(arg0)
        }
    }

    inner class OnSuccessOrderRepeatCommand : ViewCommand<OrderDetailView>("onSuccessOrderRepeat", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OrderDetailView) {
            view.onSuccessOrderRepeat()
        }
    }
}
