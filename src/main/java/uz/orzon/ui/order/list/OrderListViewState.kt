/*
 * Implements OrderListView as a forwarding layer. Each method wraps the call in a command and
 * passes it to viewCommands.beforeApply. It then invokes the same method on every attached view
 * and calls afterApply. The command classes reproduce one call on a single view through apply, and
 * the error command keeps its throwable. With OneExecutionStateStrategy, a command issued while no
 * view is attached waits in viewCommands and runs on the next attach.
 */
package uz.orzon.ui.order.list

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `OrderListView$$State` : MvpViewState<OrderListView>(), OrderListView {

    override fun onRefresh() {
        val command = OnRefreshCommand()
        viewCommands.beforeApply(command)
        // With no attached view, the method returns before afterApply. The command stays queued
        // and is delivered when a view attaches, so it is not lost.
        if (!views.any()) return
        views.forEach {
            it.onRefresh()
        }
        // Calling afterApply after delivery lets the one-execution strategy drop the command, so a
        // reattached view does not see it again.
        viewCommands.afterApply(command)
    }

    override fun onLoadingOrderList() {
        val command = OnLoadingOrderListCommand()
        viewCommands.beforeApply(command)
        if (!views.any()) return
        views.forEach {
            it.onLoadingOrderList()
        }
        viewCommands.afterApply(command)
    }

    override fun onErrorOrderList(throwable: Throwable) {
        val command = OnErrorOrderListCommand(throwable)
        viewCommands.beforeApply(command)
        if (!views.any()) return
        views.forEach {
            it.onErrorOrderList(throwable)
        }
        viewCommands.afterApply(command)
    }

    override fun onSuccessOrderList() {
        val command = OnSuccessOrderListCommand()
        viewCommands.beforeApply(command)
        if (!views.any()) return
        views.forEach {
            it.onSuccessOrderList()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the throwable, so a deferred error reaches the view with its original cause.
     */
    inner class OnErrorOrderListCommand(val throwable: Throwable) : ViewCommand<OrderListView>("onErrorOrderList", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OrderListView) {
            view.onErrorOrderList(throwable)
        }
    }

    inner class OnLoadingOrderListCommand : ViewCommand<OrderListView>("onLoadingOrderList", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OrderListView) {
            view.onLoadingOrderList()
        }
    }

    inner class OnRefreshCommand : ViewCommand<OrderListView>("onRefresh", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OrderListView) {
            view.onRefresh()
        }
    }

    inner class OnSuccessOrderListCommand : ViewCommand<OrderListView>("onSuccessOrderList", OneExecutionStateStrategy::class.java) {

        override fun apply(view: OrderListView) {
            view.onSuccessOrderList()
        }
    }
}
