/*
 * Implements OrderDetailView by turning every call into a command object that it passes through
 * Moxy's viewCommands queue and then forwards to each attached view. Each method queues its
 * command, stops if no view is attached, calls every view, and then tells the queue the command
 * ran. The inner command classes let a queued call be replayed later on a view through apply.
 */
package uz.orzon.ui.order.detail

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `OrderDetailView$$State` : MvpViewState<OrderDetailView>(), OrderDetailView {
    override fun onLoadingOrderDetail() {
        val command = OnLoadingOrderDetailCommand()
        // Registering the command before touching any view means a call made while no view is
        // attached is kept rather than lost.
        viewCommands.beforeApply(command)

        // With no attached view the method returns here, skipping afterApply, so the command stays
        // queued until a view attaches.
        if (hasNotView()) return

        views.forEach {
            it.onLoadingOrderDetail()
        }

        // Under the one-execution strategy this removes the command once the views have received
        // it, so it is not replayed when a view reattaches.
        viewCommands.afterApply(command)
    }

    override fun onErrorOrderDetail(throwable: Throwable) {
        // The throwable is stored in the command so a later replay hands the view the same error.
        val command = OnErrorOrderDetailCommand(throwable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.onErrorOrderDetail(throwable)
        }

        viewCommands.afterApply(command)
    }

    override fun onSuccessOrderDetail() {
        val command = OnSuccessOrderDetailCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.onSuccessOrderDetail()
        }

        viewCommands.afterApply(command)
    }

    override fun onLoadingOrderRepeat() {
        val command = OnLoadingOrderRepeatCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.onLoadingOrderRepeat()
        }

        viewCommands.afterApply(command)
    }

    override fun onErrorOrderRepeat(throwable: Throwable) {
        // The throwable is captured in the same way as for the detail error, so a queued repeat
        // failure keeps its cause.
        val command = OnErrorOrderRepeatCommand(throwable)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.onErrorOrderRepeat(throwable)
        }

        viewCommands.afterApply(command)
    }

    override fun onSuccessOrderRepeat() {
        val command = OnSuccessOrderRepeatCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.onSuccessOrderRepeat()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag string and strategy class given to ViewCommand tell the queue how to keep or drop
     * this command; apply repeats the original call on whichever view it is given.
     */
    inner class OnLoadingOrderDetailCommand : ViewCommand<OrderDetailView>("onLoadingOrderDetail", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OrderDetailView) {
            view.onLoadingOrderDetail()
        }
    }

    /**
     * throwable is kept as a field because apply may run after the original call has returned.
     */
    inner class OnErrorOrderDetailCommand(val throwable: Throwable) : ViewCommand<OrderDetailView>("onErrorOrderDetail", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OrderDetailView) {
            view.onErrorOrderDetail(throwable)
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

    /**
     * Mirrors OnErrorOrderDetailCommand for the repeat flow, carrying the throwable until apply
     * delivers it.
     */
    inner class OnErrorOrderRepeatCommand(val throwable: Throwable) : ViewCommand<OrderDetailView>("onErrorOrderRepeat", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OrderDetailView) {
            view.onErrorOrderRepeat(throwable)
        }
    }

    inner class OnSuccessOrderRepeatCommand : ViewCommand<OrderDetailView>("onSuccessOrderRepeat", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OrderDetailView) {
            view.onSuccessOrderRepeat()
        }
    }
}
