/*
 * Queues CurrentOrderListView calls from the presenter and forwards them to every attached view.
 * Each method wraps its call in a command object and registers it with viewCommands. When no view
 * is attached it returns early, so the command waits in the queue. Otherwise it invokes the method
 * on each attached view and then lets afterApply drop the command. OneExecutionStateStrategy on
 * every command means a queued call runs once on the next attach and is then discarded.
 */
package uz.orzon.ui.order.current

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CurrentOrderListView$$State` : MvpViewState<CurrentOrderListView>(), CurrentOrderListView {

    override fun onRefresh() {
        val command = OnRefreshCommand()
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, which keeps the command queued until a view attaches.
        if (hasNotView()) return

        views.forEach { view: CurrentOrderListView -> view.onRefresh() }

        viewCommands.afterApply(command)
    }

    inner class OnRefreshCommand : ViewCommand<CurrentOrderListView>(
        "onRefresh",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CurrentOrderListView) {
            view.onRefresh()
        }
    }

    override fun onLoadingOrderList() {
        val command = OnLoadingOrderListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: CurrentOrderListView -> view.onLoadingOrderList() }

        viewCommands.afterApply(command)
    }

    inner class OnLoadingOrderListCommand : ViewCommand<CurrentOrderListView>(
        "onLoadingOrderList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CurrentOrderListView) {
            view.onLoadingOrderList()
        }
    }

    override fun onErrorOrderList(throwable: Throwable) {
        // The throwable is stored in the command, so a replay after attach passes the same error.
        val command = OnErrorOrderListCommand(throwable)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: CurrentOrderListView -> view.onErrorOrderList(throwable) }

        viewCommands.afterApply(command)
    }

    inner class OnErrorOrderListCommand(@JvmField val throwable: Throwable) : ViewCommand<CurrentOrderListView>(
        "onErrorOrderList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CurrentOrderListView) {
            view.onErrorOrderList(throwable)
        }
    }

    override fun onSuccessOrderList() {
        val command = OnSuccessOrderListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { view: CurrentOrderListView -> view.onSuccessOrderList() }

        viewCommands.afterApply(command)
    }

    inner class OnSuccessOrderListCommand : ViewCommand<CurrentOrderListView>(
        "onSuccessOrderList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CurrentOrderListView) {
            view.onSuccessOrderList()
        }
    }
}
