/*
 * Stands between the detail presenter and its views. Each call is wrapped in a command and given
 * to viewCommands before anything is delivered. If no view is attached, the method returns early
 * and the command stays queued, ready to be replayed when a view attaches. Otherwise every
 * attached view is called directly, and afterApply lets the one-execution strategy drop the
 * command. A view that attaches later therefore does not see it again.
 */
package uz.orzon.ui.news.detail

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `NewsDetailView$$State` : MvpViewState<NewsDetailView>(), NewsDetailView {

    override fun onLoadingNews() {
        val command = OnLoadingNewsCommand()
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the queued command survives until a view attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onLoadingNews()
        }
        viewCommands.afterApply(command)
    }

    override fun onErrorNews() {
        val command = OnErrorNewsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onErrorNews()
        }
        viewCommands.afterApply(command)
    }

    override fun onSuccessNews() {
        val command = OnSuccessNewsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onSuccessNews()
        }
        viewCommands.afterApply(command)
    }

    inner class OnLoadingNewsCommand : ViewCommand<NewsDetailView>("onLoadingNews", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsDetailView) {
            view.onLoadingNews()
        }
    }

    inner class OnErrorNewsCommand : ViewCommand<NewsDetailView>("onErrorNews", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsDetailView) {
            view.onErrorNews()
        }
    }

    inner class OnSuccessNewsCommand : ViewCommand<NewsDetailView>("onSuccessNews", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NewsDetailView) {
            view.onSuccessNews()
        }
    }
}
