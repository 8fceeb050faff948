/*
 * Moxy view state that sits between the presenter and its attached views. Each CategoryListView
 * call is wrapped in a command object, recorded in the command queue, and then forwarded to every
 * attached view. Under the one-execution strategy used here, a command issued while no view is
 * attached waits in the queue. It is delivered on the next attach and then removed.
 */
package uz.orzon.ui.category

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CategoryListView$$State` : MvpViewState<uz.orzon.ui.category.CategoryListView>(), uz.orzon.ui.category.CategoryListView {

    override fun onLoadingCategoryList() {
        val viewCommand = OnLoadingCategoryListCommand()
        // The command is recorded before the check, so a call made while no view is attached is
        // kept for later delivery.
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.onLoadingCategoryList()
        }
        // afterApply lets the strategy remove the command once it has reached the views.
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Used when a view attaches later, to run the queued call on it.
     */
    inner class OnLoadingCategoryListCommand : ViewCommand<uz.orzon.ui.category.CategoryListView>("onLoadingCategoryList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: uz.orzon.ui.category.CategoryListView) {
            view.onLoadingCategoryList()
        }
    }

    override fun onSuccessCategoryList() {
        val viewCommand = OnSuccessCategoryListCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.onSuccessCategoryList()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Delivering this command later is what makes the fragment build its adapter once it attaches.
     */
    inner class OnSuccessCategoryListCommand : ViewCommand<uz.orzon.ui.category.CategoryListView>("onSuccessCategoryList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: uz.orzon.ui.category.CategoryListView) {
            view.onSuccessCategoryList()
        }
    }

    override fun onErrorategoryList() {
        val viewCommand = OnErrorategoryListCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.onErrorategoryList()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Carries the error callback to a view that attaches after the failure.
     */
    inner class OnErrorategoryListCommand : ViewCommand<uz.orzon.ui.category.CategoryListView>("onErrorategoryList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: uz.orzon.ui.category.CategoryListView) {
            view.onErrorategoryList()
        }
    }
}
