/*
 * Implements SearchListView for Moxy by wrapping every call in a ViewCommand subclass and routing
 * it through viewCommands, so a call made while no view is attached is held and applied later.
 * Each method builds its command, records it with beforeApply, calls the same method directly on
 * every attached view, then calls afterApply. All fifteen commands use OneExecutionStateStrategy,
 * under which beforeApply queues the command and afterApply drops it, so a delivered command is
 * not kept for views that attach afterwards.
 */
package uz.orzon.ui.product.search

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import uz.orzon.models.product.BarcodeResponse

class `SearchListView$$State` : MvpViewState<SearchListView>(), SearchListView {

    /**
     * Replayed through apply on a view that attaches while the command is still queued. The string
     * is the method name, which Moxy uses as the command tag.
     */
    inner class OnLoadingProductListCommand internal constructor() : ViewCommand<SearchListView>("onLoadingProductList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.onLoadingProductList()
        }
    }

    /**
     * Relayed from the search callback's onLoading in SearchListPresenter.
     */
    override fun onLoadingProductList() {
        var viewCommand = OnLoadingProductListCommand()
        // Queued before the view check so that the command survives when no view is attached.
        viewCommands.beforeApply(viewCommand)

        // Returning here skips afterApply, so the command stays queued until a view attaches and
        // receives it through apply.
        if (hasNotView()) return

        // Views are called directly rather than through the command's apply, and both paths invoke
        // the same view method.
        for (view in views) {
            view.onLoadingProductList()
        }

        // Removes the command from the queue, so a view that attaches afterwards does not see it
        // again.
        viewCommands.afterApply(viewCommand)

    }

    /**
     * The throwable is stored on the command so that the same error reaches a view that attaches
     * later.
     */
    inner class OnErrorProductListCommand internal constructor(@JvmField val throwable: Throwable) : ViewCommand<SearchListView>("onErrorProductList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.onErrorProductList(throwable)
        }
    }

    /**
     * Passes the presenter's search failure unchanged to every view.
     */
    override fun onErrorProductList(throwable: Throwable) {
        var viewCommand = OnErrorProductListCommand(throwable)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorProductList(throwable)
        }

        viewCommands.afterApply(viewCommand)

    }

    /**
     * Takes no arguments, so the loaded products are not part of the queued command.
     */
    inner class OnSuccessProductListCommand internal constructor() : ViewCommand<SearchListView>("onSuccessProductList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.onSuccessProductList()
        }
    }

    /**
     * Sent both after a page arrives and when an empty query clears the list.
     */
    override fun onSuccessProductList() {
        var viewCommand = OnSuccessProductListCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onSuccessProductList()
        }

        viewCommands.afterApply(viewCommand)

    }

    inner class OnLoadingBarcodeCommand internal constructor() : ViewCommand<SearchListView>("onLoadingBarcode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.onLoadingBarcode()
        }
    }

    /**
     * Relayed from the loading callback in getProductByBarcode. The barcode itself is not passed.
     */
    override fun onLoadingBarcode() {
        var viewCommand = OnLoadingBarcodeCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onLoadingBarcode()
        }

        viewCommands.afterApply(viewCommand)

    }

    inner class OnErrorBarcodeCommand internal constructor() : ViewCommand<SearchListView>("onErrorBarcode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.onErrorBarcode()
        }
    }

    /**
     * Unlike onErrorProductList, this carries no throwable, so the view gets no detail of the
     * failure from this call.
     */
    override fun onErrorBarcode() {
        var viewCommand = OnErrorBarcodeCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorBarcode()
        }

        viewCommands.afterApply(viewCommand)

    }

    /**
     * Holds the barcode response so that a view attaching while the command is queued still
     * receives the same response.
     */
    inner class OnSuccessBarcodeCommand internal constructor(@JvmField val elem: BarcodeResponse.DataResponse) : ViewCommand<SearchListView>("onSuccessBarcode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.onSuccessBarcode(elem)
        }
    }

    override fun onSuccessBarcode(elem: BarcodeResponse.DataResponse) {
        var viewCommand = OnSuccessBarcodeCommand(elem)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onSuccessBarcode(elem)
        }

        viewCommands.afterApply(viewCommand)

    }

    inner class OnLoadingAddProductCommand internal constructor() : ViewCommand<SearchListView>("onLoadingAddProduct", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.onLoadingAddProduct()
        }
    }

    /**
     * The three cart add commands follow the same queue-then-dispatch order, and none of them
     * includes the product.
     */
    override fun onLoadingAddProduct() {
        var viewCommand = OnLoadingAddProductCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onLoadingAddProduct()
        }

        viewCommands.afterApply(viewCommand)

    }

    inner class OnErrorAddProductCommand internal constructor() : ViewCommand<SearchListView>("onErrorAddProduct", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.onErrorAddProduct()
        }
    }

    /**
     * Signals that the addToCart call from addCartProduct failed.
     */
    override fun onErrorAddProduct() {
        var viewCommand = OnErrorAddProductCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorAddProduct()
        }

        viewCommands.afterApply(viewCommand)

    }

    inner class OnSuccessAddProductCommand internal constructor() : ViewCommand<SearchListView>("onSuccessAddProduct", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.onSuccessAddProduct()
        }
    }

    /**
     * Sent when addToCart succeeds. The presenter drops the CartAddResponse body before this call.
     */
    override fun onSuccessAddProduct() {
        var viewCommand = OnSuccessAddProductCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onSuccessAddProduct()
        }

        viewCommands.afterApply(viewCommand)

    }

    inner class OnLoadingRemoveProductCommand internal constructor() : ViewCommand<SearchListView>("onLoadingRemoveProduct", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.onLoadingRemoveProduct()
        }
    }

    /**
     * Sent only when the product had a cart entry. Otherwise removeCartProduct returns before any
     * request and none of the three remove commands run.
     */
    override fun onLoadingRemoveProduct() {
        var viewCommand = OnLoadingRemoveProductCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onLoadingRemoveProduct()
        }

        viewCommands.afterApply(viewCommand)

    }

    inner class OnErrorRemoveProductCommand internal constructor() : ViewCommand<SearchListView>("onErrorRemoveProduct", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.onErrorRemoveProduct()
        }
    }

    /**
     * Signals that removeFromCart failed for the cart entry that was looked up.
     */
    override fun onErrorRemoveProduct() {
        var viewCommand = OnErrorRemoveProductCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorRemoveProduct()
        }

        viewCommands.afterApply(viewCommand)

    }

    inner class OnSuccessRemoveProductCommand internal constructor() : ViewCommand<SearchListView>("onSuccessRemoveProduct", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.onSuccessRemoveProduct()
        }
    }

    /**
     * Signals that removeFromCart succeeded. The view gets no response data.
     */
    override fun onSuccessRemoveProduct() {
        var viewCommand = OnSuccessRemoveProductCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onSuccessRemoveProduct()
        }

        viewCommands.afterApply(viewCommand)

    }


    inner class OnLoadingRemoveCountProductCommand internal constructor() : ViewCommand<SearchListView>("onLoadingRemoveCountProduct", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.onLoadingRemoveCountProduct()
        }
    }

    /**
     * Relayed when the decrement request from removeQuantityCartProduct starts loading.
     */
    override fun onLoadingRemoveCountProduct() {
        var viewCommand = OnLoadingRemoveCountProductCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onLoadingRemoveCountProduct()
        }

        viewCommands.afterApply(viewCommand)

    }

    inner class OnErrorRemoveCountProductCommand internal constructor() : ViewCommand<SearchListView>("onErrorRemoveCountProduct", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.onErrorRemoveCountProduct()
        }
    }

    /**
     * Signals that removeQuantityFromCart failed. Nothing about the error is passed on.
     */
    override fun onErrorRemoveCountProduct() {
        var viewCommand = OnErrorRemoveCountProductCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onErrorRemoveCountProduct()
        }

        viewCommands.afterApply(viewCommand)

    }

    inner class OnSuccessRemoveCountProductCommand internal constructor() : ViewCommand<SearchListView>("onSuccessRemoveCountProduct", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchListView) {
            view.onSuccessRemoveCountProduct()
        }
    }

    /**
     * Sent after a successful removeQuantityFromCart, with the same before, dispatch and after
     * order as every other command here.
     */
    override fun onSuccessRemoveCountProduct() {
        var viewCommand = OnSuccessRemoveCountProductCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onSuccessRemoveCountProduct()
        }

        viewCommands.afterApply(viewCommand)

    }
}
