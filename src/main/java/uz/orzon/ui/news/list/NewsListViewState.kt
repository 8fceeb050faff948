/*
 * Sits between a presenter and any attached NewsListView instances. Each interface call becomes a
 * tagged command, is registered in the shared viewCommands queue, is forwarded to every attached
 * view, and is then handed to afterApply. Every command uses OneExecutionStateStrategy, so a call
 * made while no view is attached waits in the queue and runs once when a view attaches.
 */
package uz.orzon.ui.news.list

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `NewsListView$$State` : MvpViewState<NewsListView>(), NewsListView {
    override fun onRefresh() {
        val command = OnRefreshCommand()
        // beforeApply must run before the attached-view check, so that a call made with no view
        // still lands in the queue for later replay.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view: NewsListView -> view.onRefresh() }
        // afterApply lets the one-execution strategy drop the command once every attached view has
        // run it.
        viewCommands.afterApply(command)
    }

    /**
     * Replays onRefresh on a view that attaches after the call; the string is the command's tag.
     */
    inner class OnRefreshCommand : ViewCommand<NewsListView>(
        "onRefresh",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NewsListView) {
            view.onRefresh()
        }
    }

    override fun onLoadingNewsList() {
        val command = OnLoadingNewsListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view: NewsListView -> view.onLoadingNewsList() }
        viewCommands.afterApply(command)
    }

    inner class OnLoadingNewsListCommand : ViewCommand<NewsListView>(
        "onLoadingNewsList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NewsListView) {
            view.onLoadingNewsList()
        }
    }

    override fun onErrorNewsList() {
        val command = OnErrorNewsListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view: NewsListView -> view.onErrorNewsList() }
        viewCommands.afterApply(command)
    }

    inner class OnErrorNewsListCommand : ViewCommand<NewsListView>(
        "onErrorNewsList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NewsListView) {
            view.onErrorNewsList()
        }
    }

    override fun onSuccessNewsList() {
        val command = OnSuccessNewsListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { view: NewsListView -> view.onSuccessNewsList() }
        viewCommands.afterApply(command)
    }

    inner class OnSuccessNewsListCommand : ViewCommand<NewsListView>(
        "onSuccessNewsList",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: NewsListView) {
            view.onSuccessNewsList()
        }
    }
}
