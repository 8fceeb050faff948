/*
 * Sits between the presenter and SplashView. Each of the six methods records its call as a command
 * in viewCommands and forwards it to every attached view. The steps always run in this order: a
 * new command goes to beforeApply, and the method returns if no view is attached. Otherwise each
 * view is called directly and afterApply lets OneExecutionStateStrategy drop the command. A call
 * made while no view is attached therefore stays queued and reaches the view once, through the
 * matching inner command's apply, when a view attaches.
 */
package uz.orzon.ui.splash

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SplashView$$State` : MvpViewState<SplashView>(), SplashView {

    override fun onLoadingCartList() {
        val command = OnLoadingCartListCommand()
        // Queuing comes first so the call survives the early return below. Moving it after the
        // check would lose any call made while no view is attached.
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped and the command stays in the queue for the
        // next attach.
        if (hasNotView())
            return

        for (view in views) {
            view.onLoadingCartList()
        }
        // Runs only after the direct calls. With this strategy it removes the command, so a later
        // attach does not receive onLoadingCartList a second time.
        viewCommands.afterApply(command)
    }

    override fun onErrorCartList() {
        val command = OnErrorCartListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.onErrorCartList()
        }
        viewCommands.afterApply(command)
    }

    override fun onSuccessCartList() {
        val command = OnSuccessCartListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.onSuccessCartList()
        }
        viewCommands.afterApply(command)
    }

    override fun onLoadingCategoryList() {
        val command = OnLoadingCategoryListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.onLoadingCategoryList()
        }
        viewCommands.afterApply(command)
    }

    override fun onErrorCategoryList() {
        val command = OnErrorCategoryListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.onErrorCategoryList()
        }
        viewCommands.afterApply(command)
    }

    override fun onSuccessCategoryList() {
        // This call drives SplashActivity's routing, so a result that arrives while no view is
        // attached is held here until a view attaches.
        val command = OnSuccessCategoryListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.onSuccessCategoryList()
        }
        viewCommands.afterApply(command)
    }


    /**
     * Replays onSuccessCategoryList on a view that attaches while this command is still queued.
     * The name string identifies the command, and the class reference selects its one-time
     * strategy.
     */
    inner class OnSuccessCategoryListCommand() :
        ViewCommand<SplashView>("onSuccessCategoryList", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SplashView) {
            view.onSuccessCategoryList()
        }
    }


    inner class OnErrorCategoryListCommand() :
        ViewCommand<SplashView>("onErrorCategoryList", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SplashView) {
            view.onErrorCategoryList()
        }
    }


    inner class OnLoadingCategoryListCommand() :
        ViewCommand<SplashView>("onLoadingCategoryList", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SplashView) {
            view.onLoadingCategoryList()
        }
    }


    inner class OnSuccessCartListCommand() :
        ViewCommand<SplashView>("onSuccessCartList", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SplashView) {
            view.onSuccessCartList()
        }
    }


    inner class OnErrorCartListCommand() :
        ViewCommand<SplashView>("onErrorCartList", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SplashView) {
            view.onErrorCartList()
        }
    }


    inner class OnLoadingCartListCommand() :
        ViewCommand<SplashView>("onLoadingCartList", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SplashView) {
            view.onLoadingCartList()
        }
    }
}
