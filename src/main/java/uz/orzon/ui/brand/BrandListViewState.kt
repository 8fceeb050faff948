/*
 * Sits between the presenter and the activity. Each BrandListView call is wrapped in a command,
 * queued, and then run on every attached view. With no view attached, a method returns right after
 * queuing, and the command waits until a view attaches.
 */
package uz.orzon.ui.brand

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `BrandListView$$State` : MvpViewState<BrandListView>(), BrandListView {

    override fun onLoadingBrandList() {
        val command = OnLoadingBrandListCommand()
        // Queuing comes before the view check, so a call made while no view is attached is not
        // lost.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onLoadingBrandList()
        }

        viewCommands.afterApply(command)
    }

    override fun onErrorBrandList(e: Throwable) {
        val command = OnErrorBrandListCommand(e)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorBrandList(e)
        }

        // afterApply lets the one-execution strategy remove the command once the views have
        // received it.
        viewCommands.afterApply(command)
    }

    override fun onSuccessBrandList() {
        val command = OnSuccessBrandListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onSuccessBrandList()
        }

        viewCommands.afterApply(command)
    }

    inner class OnLoadingBrandListCommand :
        ViewCommand<BrandListView>("onLoadingBrandList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BrandListView) {
            view.onLoadingBrandList()
        }
    }

    /**
     * The command stores the error so it can still be delivered to a view that attaches later.
     */
    inner class OnErrorBrandListCommand(val throwable: Throwable) :
        ViewCommand<BrandListView>("onErrorBrandList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BrandListView) {
            view.onErrorBrandList(throwable)
        }
    }

    inner class OnSuccessBrandListCommand :
        ViewCommand<BrandListView>("onSuccessBrandList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BrandListView) {
            view.onSuccessBrandList()
        }
    }
}
