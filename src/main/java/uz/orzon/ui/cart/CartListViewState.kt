/*
 * Implements CartListView as the Moxy view state, so the presenter can call it whether or not a
 * screen is attached. Every method follows one pattern: wrap the call and its arguments in a
 * ViewCommand, let the command queue record it through beforeApply, forward the call directly to
 * each attached view, then call afterApply. Under OneExecutionStateStrategy a command stays queued
 * only until it reaches a view. If none is attached, the method returns early, and Moxy later
 * replays the command through its apply method when a view attaches, after which the command is
 * removed. Each inner command class mirrors exactly one view method.
 */
package uz.orzon.ui.cart

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import uz.orzon.models.cart.CartProduct
import uz.orzon.models.cart.PromocodeCheckResponse

/**
 * Open, like each inner command class; instances come from CartListPresenter$$ViewStateProvider.
 */
open class CartListViewState : MvpViewState<CartListView>(), CartListView {

    /**
     * Model for all nineteen methods below. The order beforeApply, view check, fan-out, afterApply
     * matters, because skipping afterApply is what keeps an undelivered command queued.
     */
    override fun onRefreshCartList() {
        val command = OnRefreshCartListCommand()
        // Runs before the view check so the command is recorded even with no view attached;
        // otherwise a call made while the screen is detached would be lost.
        viewCommands.beforeApply(command)

        // With no attached view, return without afterApply, leaving the command queued for replay.
        if (hasNotView()) {
            return
        }

        // More than one view may be attached, and each receives the call directly rather than
        // through command.apply.
        for (view in views) {
            view.onRefreshCartList()
        }

        // Drops the delivered command so a view attaching later does not receive it again.
        viewCommands.afterApply(command)
    }

    /**
     * The string is the command's tag and the class is the strategy that beforeApply and
     * afterApply consult; both must match the method being mirrored.
     */
    open inner class OnRefreshCartListCommand : ViewCommand<CartListView>("onRefreshCartList", OneExecutionStateStrategy::class.java) {

        /**
         * Runs only on replay, when a view attaches after the call was queued.
         */
        override fun apply(view: CartListView) {
            view.onRefreshCartList()
        }
    }

    override fun onLoadingCartList() {
        val command = OnLoadingCartListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onLoadingCartList()
        }

        viewCommands.afterApply(command)
    }

    open inner class OnLoadingCartListCommand : ViewCommand<CartListView>("onLoadingCartList", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CartListView) {
            view.onLoadingCartList()
        }
    }

    /**
     * The parameter is named e here but throwable in the interface; Kotlin matches overrides by
     * position, so the names need not agree.
     */
    override fun onErrorCartList(e: Throwable) {
        // Storing the throwable in the command lets a replayed error show the original exception
        // rather than a new one.
        val command = OnErrorCartListCommand(e)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onErrorCartList(e)
        }

        viewCommands.afterApply(command)
    }

    /**
     * throwable is the argument captured when the call was made.
     */
    open inner class OnErrorCartListCommand(val throwable: Throwable) : ViewCommand<CartListView>("onErrorCartList", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CartListView) {
            view.onErrorCartList(throwable)
        }
    }

    override fun onSuccessCartList() {
        val command = OnSuccessCartListCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onSuccessCartList()
        }

        viewCommands.afterApply(command)
    }

    open inner class OnSuccessCartListCommand : ViewCommand<CartListView>("onSuccessCartList", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CartListView) {
            view.onSuccessCartList()
        }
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

    open inner class OnLoadingRemoveProductCommand : ViewCommand<CartListView>("onLoadingRemoveProduct", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CartListView) {
            view.onLoadingRemoveProduct()
        }
    }

    override fun onErrorRemoveProduct(e: Throwable) {
        val command = OnErrorRemoveProductCommand(e)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onErrorRemoveProduct(e)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like every error command here, it keeps the exception passed at call time for replay.
     */
    open inner class OnErrorRemoveProductCommand(val throwable: Throwable) : ViewCommand<CartListView>("onErrorRemoveProduct", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CartListView) {
            view.onErrorRemoveProduct(throwable)
        }
    }

    /**
     * The product is captured at call time, so a replayed command delivers that same reference
     * even if the presenter's list has changed since.
     */
    override fun onSuccessRemoveProduct(product: CartProduct) {
        val command = OnSuccessRemoveProductCommand(product)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onSuccessRemoveProduct(product)
        }

        viewCommands.afterApply(command)
    }

    open inner class OnSuccessRemoveProductCommand(val cartProduct: CartProduct) : ViewCommand<CartListView>("onSuccessRemoveProduct", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CartListView) {
            view.onSuccessRemoveProduct(cartProduct)
        }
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

    open inner class OnLoadingRemoveCountProductCommand : ViewCommand<CartListView>("onLoadingRemoveCountProduct", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CartListView) {
            view.onLoadingRemoveCountProduct()
        }
    }

    override fun onErrorRemoveCountProduct(e: Throwable) {
        val command = OnErrorRemoveCountProductCommand(e)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onErrorRemoveCountProduct(e)
        }

        viewCommands.afterApply(command)
    }

    open inner class OnErrorRemoveCountProductCommand(val throwable: Throwable) : ViewCommand<CartListView>("onErrorRemoveCountProduct", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CartListView) {
            view.onErrorRemoveCountProduct(throwable)
        }
    }

    /**
     * If two quantity decreases finish while no view is attached, both commands stay queued and
     * replay in the order they were made.
     */
    override fun onSuccessRemoveCountProduct(product: CartProduct) {
        val command = OnSuccessRemoveCountProductCommand(product)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onSuccessRemoveCountProduct(product)
        }

        viewCommands.afterApply(command)
    }

    open inner class OnSuccessRemoveCountProductCommand(val cartProduct: CartProduct) : ViewCommand<CartListView>("onSuccessRemoveCountProduct", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CartListView) {
            view.onSuccessRemoveCountProduct(cartProduct)
        }
    }

    override fun onLoadingAddProduct() {
        val command = OnLoadingAddProductCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onLoadingAddProduct()
        }

        viewCommands.afterApply(command)
    }

    open inner class OnLoadingAddProductCommand : ViewCommand<CartListView>("onLoadingAddProduct", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CartListView) {
            view.onLoadingAddProduct()
        }
    }

    override fun onErrorAddProduct(e: Throwable) {
        val command = OnErrorAddProductCommand(e)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onErrorAddProduct(e)
        }

        viewCommands.afterApply(command)
    }

    open inner class OnErrorAddProductCommand(val throwable: Throwable) : ViewCommand<CartListView>("onErrorAddProduct", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CartListView) {
            view.onErrorAddProduct(throwable)
        }
    }

    /**
     * Carries no argument, so the view must read the presenter's cartProductList, already
     * refreshed from ProductDatabase, to show the addition.
     */
    override fun onSuccessAddProduct() {
        val command = OnSuccessAddProductCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onSuccessAddProduct()
        }

        viewCommands.afterApply(command)
    }

    open inner class OnSuccessAddProductCommand : ViewCommand<CartListView>("onSuccessAddProduct", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CartListView) {
            view.onSuccessAddProduct()
        }
    }

    /**
     * The presenter sends this only on the first step of a clear() called with isFirst true, so at
     * most one is queued per clear.
     */
    override fun onLoadingClear() {
        val command = OnLoadingClearCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onLoadingClear()
        }

        viewCommands.afterApply(command)
    }

    open inner class OnLoadingClearCommand : ViewCommand<CartListView>("onLoadingClear", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CartListView) {
            view.onLoadingClear()
        }
    }

    /**
     * Also receives the bare Throwable the presenter creates when clear() finds the list empty, so
     * an error here does not always come from a failed request.
     */
    override fun onErrorClear(e: Throwable) {
        val command = OnErrorClearCommand(e)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onErrorClear(e)
        }

        viewCommands.afterApply(command)
    }

    open inner class OnErrorClearCommand(val throwable: Throwable) : ViewCommand<CartListView>("onErrorClear", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CartListView) {
            view.onErrorClear(throwable)
        }
    }

    /**
     * Sent once per successful clear, after the removal that leaves ProductDatabase's list empty.
     */
    override fun onSuccessClear() {
        val command = OnSuccessClearCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onSuccessClear()
        }

        viewCommands.afterApply(command)
    }

    open inner class OnSuccessClearCommand : ViewCommand<CartListView>("onSuccessClear", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CartListView) {
            view.onSuccessClear()
        }
    }

    override fun onLoadingPromocode() {
        val command = OnLoadingPromocodeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onLoadingPromocode()
        }

        viewCommands.afterApply(command)
    }

    open inner class OnLoadingPromocodeCommand : ViewCommand<CartListView>("onLoadingPromocode", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CartListView) {
            view.onLoadingPromocode()
        }
    }

    /**
     * Replay carries the original throwable, as with the other error commands.
     */
    override fun onErrorPromocode(e: Throwable) {
        val command = OnErrorPromocodeCommand(e)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onErrorPromocode(e)
        }

        viewCommands.afterApply(command)
    }

    open inner class OnErrorPromocodeCommand(val throwable: Throwable) : ViewCommand<CartListView>("onErrorPromocode", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CartListView) {
            view.onErrorPromocode(throwable)
        }
    }

    /**
     * The whole PromocodeCheckResponse travels in the command, and the presenter keeps none of it.
     */
    override fun onSuccessPromocode(response: PromocodeCheckResponse) {
        val command = OnSuccessPromocodeCommand(response)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onSuccessPromocode(response)
        }

        viewCommands.afterApply(command)
    }

    open inner class OnSuccessPromocodeCommand(val promocodeCheckResponse: PromocodeCheckResponse) : ViewCommand<CartListView>("onSuccessPromocode", OneExecutionStateStrategy::class.java) {

        override fun apply(view: CartListView) {
            view.onSuccessPromocode(promocodeCheckResponse)
        }
    }
}
