/*
 * Defines the screen contract for a product detail page and a Moxy view state that relays
 * presenter calls to the attached views. The contract has six operations: product load, cart,
 * comment list, add to cart, remove product and remove count. Each operation has a loading, an
 * error and a success callback. In the state class, every method wraps its call in a ViewCommand
 * and registers it with viewCommands. It then forwards the call to each attached view and reports
 * completion. A call made while no view is attached is therefore held and delivered once a view
 * attaches.
 */
package uz.orzon.ui.product.detail

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import uz.simple.base.ui.BaseView

/**
 * Because the strategy is set on the interface, it covers every method. Under Moxy's one-execution
 * strategy, a command is kept only until it has reached a view once. It is not replayed on a later
 * re-attach, so an error or success event is not shown twice after a view is recreated.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface ProductView : BaseView {
    /**
     * Callbacks for loading the product itself. The error variant carries no cause, so the view
     * cannot tell failures apart.
     */
    fun onLoadingProduct()
    fun onErrorProduct()
    fun onSuccessProduct()

    fun onLoadingCart()
    /**
     * Unlike the product and comment errors, the cart error passes the Throwable through, so the
     * view can inspect the actual failure.
     */
    fun onErrorCart(throwable: Throwable)
    fun onSuccessCart()

    fun onLoadingCommentList()
    fun onErrorCommentList()
    fun onSuccessCommentList()

    fun onAddToCartLoading()
    fun onAddToCartError(throwable: Throwable)
    fun onAddToCartSuccess()

    fun onLoadingRemoveProduct()
    fun onErrorRemoveProduct()
    fun onSuccessRemoveProduct()

    fun onLoadingRemoveCountProduct()
    fun onErrorRemoveCountProduct()
    fun onSuccessRemoveCountProduct()
}

// Moxy locates the view state by this class name.
class `ProductView$$State` : MvpViewState<ProductView>(), ProductView {
    /**
     * Each command pairs a tag string with a strategy class. viewCommands consults that class in
     * beforeApply and afterApply, so it must stay in line with the interface annotation.
     */
    inner class OnLoadingProductCommand :
        ViewCommand<ProductView>("onLoadingProduct", OneExecutionStateStrategy::class.java) {

        /**
         * Used when Moxy replays a queued command to a view that attached after the call was made.
         */
        override fun apply(view: ProductView) {
            view.onLoadingProduct()
        }
    }

    override fun onLoadingProduct() {
        val viewCommand =
            OnLoadingProductCommand()
        // Queuing happens before the view check, so a call made while no view is attached is still
        // recorded rather than lost.
        viewCommands.beforeApply(viewCommand)
        // Returning here skips afterApply, which leaves the command queued. When a view attaches,
        // Moxy replays it through apply.
        if (hasNotView()) return
        // Live views are called directly instead of through the command's apply. Every attached
        // view receives the call once.
        for (it in views) it.onLoadingProduct()
        // afterApply lets the strategy drop the command it has just delivered. For example, if
        // onErrorProduct runs with no view, it is queued. When a view attaches, the view sees it
        // once and the command is then removed.
        viewCommands.afterApply(viewCommand)
    }

    inner class OnErrorProductCommand :
        ViewCommand<ProductView>("onErrorProduct", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProductView) {
            view.onErrorProduct()
        }
    }

    override fun onErrorProduct() {
        val viewCommand =
            OnErrorProductCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (it in views) it.onErrorProduct()
        viewCommands.afterApply(viewCommand)
    }

    inner class OnSuccessProductCommand :
        ViewCommand<ProductView>("onSuccessProduct", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProductView) {
            view.onSuccessProduct()
        }
    }

    override fun onSuccessProduct() {
        val viewCommand =
            OnSuccessProductCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (it in views) it.onSuccessProduct()
        viewCommands.afterApply(viewCommand)
    }

    inner class OnLoadingCartCommand :
        ViewCommand<ProductView>("onLoadingCart", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProductView) {
            view.onLoadingCart()
        }
    }

    override fun onLoadingCart() {
        val viewCommand =
            OnLoadingCartCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (it in views) it.onLoadingCart()
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The throwable is stored in the command, so a queued cart error is replayed later with the
     * same exception instance. The command holds a reference to it until it is delivered.
     */
    inner class OnErrorCartCommand(val throwable: Throwable) :
        ViewCommand<ProductView>("onErrorCart", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProductView) {
            view.onErrorCart(throwable)
        }
    }

    /**
     * Follows the same queue, check, deliver and complete order as the other methods. The argument
     * is passed both to the command and to the live views.
     */
    override fun onErrorCart(throwable: Throwable) {
        val viewCommand =
            OnErrorCartCommand(throwable)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (it in views) it.onErrorCart(throwable)
        viewCommands.afterApply(viewCommand)
    }

    inner class OnSuccessCartCommand :
        ViewCommand<ProductView>("onSuccessCart", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProductView) {
            view.onSuccessCart()
        }
    }

    override fun onSuccessCart() {
        val viewCommand =
            OnSuccessCartCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (it in views) it.onSuccessCart()
        viewCommands.afterApply(viewCommand)
    }


    /**
     * Comment-list callbacks use the same pattern with no payload. A view that is absent during
     * loading gets the queued loading call first and the success or error call afterwards, in the
     * order they were made.
     */
    inner class OnLoadingCommentListCommand :
        ViewCommand<ProductView>("onLoadingCommentList", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProductView) {
            view.onLoadingCommentList()
        }
    }

    override fun onLoadingCommentList() {
        val viewCommand =
            OnLoadingCommentListCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (it in views) it.onLoadingCommentList()
        viewCommands.afterApply(viewCommand)
    }


    inner class OnErrorCommentListCommand :
        ViewCommand<ProductView>("onErrorCommentList", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProductView) {
            view.onErrorCommentList()
        }
    }

    override fun onErrorCommentList() {
        val viewCommand =
            OnErrorCommentListCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (it in views) it.onErrorCommentList()
        viewCommands.afterApply(viewCommand)
    }

    inner class OnSuccessCommentListCommand :
        ViewCommand<ProductView>("onSuccessCommentList", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProductView) {
            view.onSuccessCommentList()
        }
    }

    override fun onSuccessCommentList() {
        val viewCommand =
            OnSuccessCommentListCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (it in views) it.onSuccessCommentList()
        viewCommands.afterApply(viewCommand)
    }

    /**
     * The add-to-cart trio is separate from the cart trio above, so the view can tell an add
     * action apart from the cart request.
     */
    inner class OnAddToCartLoadingCommand :
        ViewCommand<ProductView>("onAddToCartLoading", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProductView) {
            view.onAddToCartLoading()
        }
    }

    override fun onAddToCartLoading() {
        val viewCommand =
            OnAddToCartLoadingCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (it in views) it.onAddToCartLoading()
        viewCommands.afterApply(viewCommand)
    }


    /**
     * As with onErrorCart, the add-to-cart error keeps its Throwable inside the command so it can
     * be replayed later.
     */
    inner class OnAddToCartErrorCommand(val throwable: Throwable) :
        ViewCommand<ProductView>("onAddToCartError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProductView) {
            view.onAddToCartError(throwable)
        }
    }

    /**
     * If no view is attached, the exception stays referenced by the queued command until a view
     * attaches and receives it.
     */
    override fun onAddToCartError(throwable: Throwable) {
        val viewCommand =
            OnAddToCartErrorCommand(throwable)
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (it in views) it.onAddToCartError(throwable)
        viewCommands.afterApply(viewCommand)
    }

    inner class OnAddToCartSuccessCommand :
        ViewCommand<ProductView>("onAddToCartSuccess", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProductView) {
            view.onAddToCartSuccess()
        }
    }

    override fun onAddToCartSuccess() {
        val viewCommand =
            OnAddToCartSuccessCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (it in views) it.onAddToCartSuccess()
        viewCommands.afterApply(viewCommand)
    }

    /**
     * Callbacks for removing the product. None of them carries data, so the view has to keep
     * whatever context it needs from the earlier call.
     */
    inner class OnLoadingRemoveProductCommand :
        ViewCommand<ProductView>("onLoadingRemoveProduct", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProductView) {
            view.onLoadingRemoveProduct()
        }
    }

    override fun onLoadingRemoveProduct() {
        val viewCommand =
            OnLoadingRemoveProductCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (it in views) it.onLoadingRemoveProduct()
        viewCommands.afterApply(viewCommand)
    }

    inner class OnErrorRemoveProductCommand :
        ViewCommand<ProductView>("onErrorRemoveProduct", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProductView) {
            view.onErrorRemoveProduct()
        }
    }

    /**
     * A removal failure reaches the view without a cause, unlike the cart and add-to-cart errors.
     */
    override fun onErrorRemoveProduct() {
        val viewCommand =
            OnErrorRemoveProductCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (it in views) it.onErrorRemoveProduct()
        viewCommands.afterApply(viewCommand)
    }

    inner class OnSuccessRemoveProductCommand :
        ViewCommand<ProductView>("onSuccessRemoveProduct", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProductView) {
            view.onSuccessRemoveProduct()
        }
    }

    override fun onSuccessRemoveProduct() {
        val viewCommand =
            OnSuccessRemoveProductCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (it in views) it.onSuccessRemoveProduct()
        viewCommands.afterApply(viewCommand)
    }


    /**
     * Callbacks for the count-removal operation, kept apart from whole-product removal so the view
     * can react to each one differently.
     */
    inner class OnLoadingRemoveCountProductCommand :
        ViewCommand<ProductView>("onLoadingRemoveCountProduct", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProductView) {
            view.onLoadingRemoveCountProduct()
        }
    }

    override fun onLoadingRemoveCountProduct() {
        val viewCommand =
            OnLoadingRemoveCountProductCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (it in views) it.onLoadingRemoveCountProduct()
        viewCommands.afterApply(viewCommand)
    }

    inner class OnErrorRemoveCountProductCommand :
        ViewCommand<ProductView>("onErrorRemoveCountProduct", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProductView) {
            view.onErrorRemoveCountProduct()
        }
    }

    /**
     * Same relay order as every other method. A missing view leaves this error queued for the next
     * attach.
     */
    override fun onErrorRemoveCountProduct() {
        val viewCommand =
            OnErrorRemoveCountProductCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (it in views) it.onErrorRemoveCountProduct()
        viewCommands.afterApply(viewCommand)
    }

    inner class OnSuccessRemoveCountProductCommand :
        ViewCommand<ProductView>("onSuccessRemoveCountProduct", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ProductView) {
            view.onSuccessRemoveCountProduct()
        }
    }

    /**
     * This is the last callback in the state class. Like the others, it is dropped from the queue
     * only after it reaches a view, via afterApply.
     */
    override fun onSuccessRemoveCountProduct() {
        val viewCommand =
            OnSuccessRemoveCountProductCommand()
        viewCommands.beforeApply(viewCommand)
        if (hasNotView()) return
        for (it in views) it.onSuccessRemoveCountProduct()
        viewCommands.afterApply(viewCommand)
    }
}
