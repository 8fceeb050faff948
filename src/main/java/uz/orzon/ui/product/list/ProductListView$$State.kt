/*
 * Relays each ProductListView call from the presenter to every attached view and records it as a
 * command, so a view that attaches later still gets what it missed. Each method wraps its
 * arguments in an inner command class and registers it with viewCommands.beforeApply. If no view
 * is attached it stops there; otherwise it calls the same method on each view and then calls
 * afterApply. Every command uses OneExecutionStateStrategy, under which Moxy holds a command only
 * until it has been applied once, so a view never receives the same call twice.
 */
package uz.orzon.ui.product.list

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implementing ProductListView lets the presenter call this object as though it were the view.
 */
class `ProductListView$$State` : MvpViewState<ProductListView>(), ProductListView {
    override fun onRefreshList() {
        val command = OnRefreshListCommand()
        // The command is registered before the view check, which is what keeps it when no view is
        // attached. Reversing the order would lose calls made while the screen is away.
        viewCommands.beforeApply(command)
        // With no views, the call ends here and the command waits in viewCommands for the next
        // attach.
        if (hasNotView()) {
            return
        }
        // views can hold more than one view; each gets the call directly here, not through the
        // command's apply.
        for (view in views) {
            view.onRefreshList()
        }
        // afterApply lets the strategy drop the command now that it has run, so a later reattach
        // does not repeat it.
        viewCommands.afterApply(command)
    }

    override fun onLoadingProductList() {
        val command = OnLoadingProductListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onLoadingProductList()
        }
        viewCommands.afterApply(command)
    }

    override fun onErrorProductList(throwable: Throwable) {
        // The throwable is stored in the command, so a view that attaches later gets the same
        // error object.
        val command = OnErrorProductListCommand(throwable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onErrorProductList(throwable)
        }
        viewCommands.afterApply(command)
    }

    override fun onSuccessProductList() {
        val command = OnSuccessProductListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onSuccessProductList()
        }
        viewCommands.afterApply(command)
    }

    override fun onAddToCartLoading() {
        val command = OnAddToCartLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onAddToCartLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun onAddToCartError(throwable: Throwable) {
        // As with list errors, the throwable travels inside the command so that a later replay can
        // pass it on.
        val command = OnAddToCartErrorCommand(throwable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onAddToCartError(throwable)
        }
        viewCommands.afterApply(command)
    }

    override fun onAddToCartSuccess() {
        val command = OnAddToCartSuccessCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onAddToCartSuccess()
        }
        viewCommands.afterApply(command)
    }

    override fun onLoadingRemoveProduct() {
        val command = OnLoadingRemoveProductCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onLoadingRemoveProduct()
        }
        viewCommands.afterApply(command)
    }

    override fun onErrorRemoveProduct() {
        // This failure carries no throwable, so its command has no fields and a replayed view gets
        // no error detail.
        val command = OnErrorRemoveProductCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onErrorRemoveProduct()
        }
        viewCommands.afterApply(command)
    }

    override fun onSuccessRemoveProduct() {
        val command = OnSuccessRemoveProductCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onSuccessRemoveProduct()
        }
        viewCommands.afterApply(command)
    }

    override fun onLoadingRemoveCountProduct() {
        val command = OnLoadingRemoveCountProductCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onLoadingRemoveCountProduct()
        }
        viewCommands.afterApply(command)
    }

    override fun onErrorRemoveCountProduct() {
        // Like whole removal, the quantity removal error passes no throwable to the view.
        val command = OnErrorRemoveCountProductCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onErrorRemoveCountProduct()
        }
        viewCommands.afterApply(command)
    }

    override fun onSuccessRemoveCountProduct() {
        // The last quantity-removal callback follows the same register, check, call, release
        // sequence as every other method here.
        val command = OnSuccessRemoveCountProductCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onSuccessRemoveCountProduct()
        }
        viewCommands.afterApply(command)
    }

    /**
     * viewCommands calls apply when it replays a held command to a newly attached view. It makes
     * the same call that the outer method makes directly.
     */
    inner class OnSuccessRemoveCountProductCommand :
        ViewCommand<ProductListView>("onSuccessRemoveCountProduct", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductListView) {
            view.onSuccessRemoveCountProduct()
        }
    }

    inner class OnErrorRemoveCountProductCommand :
        ViewCommand<ProductListView>("onErrorRemoveCountProduct", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductListView) {
            view.onErrorRemoveCountProduct()
        }
    }

    inner class OnLoadingRemoveCountProductCommand :
        ViewCommand<ProductListView>("onLoadingRemoveCountProduct", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductListView) {
            view.onLoadingRemoveCountProduct()
        }
    }

    /**
     * The string given to ViewCommand is the command's tag, and each tag matches the name of the
     * view method the command calls.
     */
    inner class OnSuccessRemoveProductCommand :
        ViewCommand<ProductListView>("onSuccessRemoveProduct", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductListView) {
            view.onSuccessRemoveProduct()
        }
    }

    inner class OnErrorRemoveProductCommand :
        ViewCommand<ProductListView>("onErrorRemoveProduct", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductListView) {
            view.onErrorRemoveProduct()
        }
    }

    inner class OnLoadingRemoveProductCommand :
        ViewCommand<ProductListView>("onLoadingRemoveProduct", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductListView) {
            view.onLoadingRemoveProduct()
        }
    }

    inner class OnAddToCartSuccessCommand :
        ViewCommand<ProductListView>("onAddToCartSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductListView) {
            view.onAddToCartSuccess()
        }
    }

    /**
     * throwable is kept until the command is applied to a view.
     */
    inner class OnAddToCartErrorCommand(
        val throwable: Throwable
    ) : ViewCommand<ProductListView>("onAddToCartError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductListView) {
            view.onAddToCartError(throwable)
        }
    }

    /**
     * Each loading command has no fields, because a replayed loading notice needs no data.
     */
    inner class OnAddToCartLoadingCommand :
        ViewCommand<ProductListView>("onAddToCartLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductListView) {
            view.onAddToCartLoading()
        }
    }

    inner class OnSuccessProductListCommand :
        ViewCommand<ProductListView>("onSuccessProductList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductListView) {
            view.onSuccessProductList()
        }
    }

    /**
     * Built by onErrorProductList, so a list-load error raised while detached is delivered once on
     * the next attach.
     */
    inner class OnErrorProductListCommand(
        val throwable: Throwable
    ) : ViewCommand<ProductListView>("onErrorProductList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductListView) {
            view.onErrorProductList(throwable)
        }
    }

    inner class OnLoadingProductListCommand :
        ViewCommand<ProductListView>("onLoadingProductList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductListView) {
            view.onLoadingProductList()
        }
    }

    /**
     * On replay, the refresh notice reaches a view that was away during refresh, and it arrives
     * ahead of the load callbacks recorded after it.
     */
    inner class OnRefreshListCommand :
        ViewCommand<ProductListView>("onRefreshList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProductListView) {
            view.onRefreshList()
        }
    }
}
