/*
 * Sits between the presenter and any attached FavouriteListView. Each interface method wraps its
 * call in a command, records it in the command queue, forwards the call to every attached view,
 * and then lets the queue drop it. All three commands use the one-execution strategy. A call made
 * while no view is attached therefore stays queued and is replayed once when a view next attaches.
 * That way a progress dialog or toast is not lost while the activity is recreated, and it is not
 * repeated afterwards.
 */
package uz.orzon.ui.favourite

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `FavouriteListView$$State` : MvpViewState<FavouriteListView>(), FavouriteListView {

    inner class OnAddToCartLoadingCommand internal constructor() : ViewCommand<FavouriteListView>(
        "onAddToCartLoading",
        OneExecutionStateStrategy::class.java
    ) {
        /**
         * This is the path used when the queue replays the command to a view attached later.
         */
        override fun apply(mvpView: FavouriteListView) {
            mvpView.onAddToCartLoading()
        }
    }

    override fun onAddToCartLoading() {
        val viewCommand: ViewCommand<FavouriteListView> = OnAddToCartLoadingCommand()
        viewCommands.beforeApply(viewCommand)
        // Returning here skips afterApply, which is what keeps the command queued for the next
        // view.
        if (hasNotView()) return
        for (view in views) {
            view.onAddToCartLoading()
        }
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The throwable is kept in the command so a replay passes the same error object.
     */
    inner class OnAddToCartErrorCommand internal constructor(@JvmField val throwable: Throwable) :
        ViewCommand<FavouriteListView>(
            "onAddToCartError",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(mvpView: FavouriteListView) {
            mvpView.onAddToCartError(throwable)
        }
    }

    override fun onAddToCartError(e: Throwable) {
        val viewCommand: ViewCommand<FavouriteListView> = OnAddToCartErrorCommand(e)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view.onAddToCartError(e)
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class OnAddToCartSuccessCommand internal constructor() : ViewCommand<FavouriteListView>(
        "onAddToCartSuccess",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: FavouriteListView) {
            mvpView.onAddToCartSuccess()
        }
    }

    override fun onAddToCartSuccess() {
        val viewCommand: ViewCommand<FavouriteListView> = OnAddToCartSuccessCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (view in views) {
            view.onAddToCartSuccess()
        }
        viewCommands.afterApply(viewCommand)
    }
}
