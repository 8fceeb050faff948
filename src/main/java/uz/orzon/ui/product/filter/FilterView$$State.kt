/*
 * Moxy view state for FilterView. Each call is wrapped in a ViewCommand, recorded with
 * beforeApply, sent to every attached view, then marked done with afterApply. All three commands
 * use OneExecutionStateStrategy, so a command waits in the queue until a view receives it and is
 * dropped once it has been applied.
 */
package uz.orzon.ui.product.filter

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `FilterView$$State` : MvpViewState<FilterView>(), FilterView {
    override fun onLoadingFilterElements() {
        val command: ViewCommand<FilterView> = OnLoadingFilterElementsCommand()
        viewCommands.beforeApply(command)
        // With no view attached, the method returns before afterApply. The command stays queued
        // and is later run through its apply() when a view attaches.
        if (hasNotView()) return
        for (view in views) {
            view.onLoadingFilterElements()
        }
        viewCommands.afterApply(command)
    }

    override fun onErrorFilterElements() {
        val command: ViewCommand<FilterView> = OnErrorFilterElementsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onErrorFilterElements()
        }
        viewCommands.afterApply(command)
    }

    override fun onSuccessFilterElements() {
        val command: ViewCommand<FilterView> = OnSuccessFilterElementsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.onSuccessFilterElements()
        }
        viewCommands.afterApply(command)
    }


    /**
     * Each command class names its FilterView method and strategy, and apply calls just that
     * method on the given view. This is the path used when queued commands are replayed.
     */
    inner class OnSuccessFilterElementsCommand : ViewCommand<FilterView>(
        "onSuccessFilterElements", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.onSuccessFilterElements()
        }
    }

    inner class OnErrorFilterElementsCommand : ViewCommand<FilterView>(
        "onErrorFilterElements",OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.onErrorFilterElements()
        }
    }

    inner class OnLoadingFilterElementsCommand : ViewCommand<FilterView>(
        "onLoadingFilterElements",OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterView) {
            view.onLoadingFilterElements()
        }
    }
}
