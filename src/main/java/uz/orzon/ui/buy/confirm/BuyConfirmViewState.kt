/*
 * Implements the confirmation view interface as a relay between the presenter and the attached
 * screens. Each call is wrapped in an inner command object and queued by its strategy, then
 * forwarded to every attached view. Each command stores its call's arguments and can replay that
 * call on a view through apply. Under OneExecutionStateStrategy, a command sent while no view is
 * attached stays queued until one attaches and is then delivered once. A command delivered at once
 * is removed again by afterApply.
 */
package uz.orzon.ui.buy.confirm

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

import uz.orzon.models.gift.GiftProductListResponse
import uz.orzon.models.order.Order
import uz.orzon.models.order.OrderAddResponse

/**
 * Open so it can be subclassed; views, viewCommands and hasNotView come from MvpViewState.
 */
open class `BuyConfirmView$$State` : MvpViewState<BuyConfirmView>(), BuyConfirmView {

    /**
     * The name and strategy class passed to ViewCommand are what the queue consults in beforeApply
     * and afterApply for this command.
     */
    inner class OnSuccessAddGiftCommand(val elem: GiftProductListResponse) : ViewCommand<BuyConfirmView>("onSuccessAddGift", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BuyConfirmView) {
            view.onSuccessAddGift(elem)
        }
    }

    inner class OnErrorAddGiftCommand : ViewCommand<BuyConfirmView>("onErrorAddGift", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BuyConfirmView) {
            view.onErrorAddGift()
        }
    }

    inner class OnLoadingAddGiftCommand : ViewCommand<BuyConfirmView>("onLoadingAddGift", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BuyConfirmView) {
            view.onLoadingAddGift()
        }
    }

    inner class OnSuccessGiftListCommand(val elem: GiftProductListResponse) : ViewCommand<BuyConfirmView>("onSuccessGiftList", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BuyConfirmView) {
            view.onSuccessGiftList(elem)
        }
    }

    inner class OnErrorGiftListCommand : ViewCommand<BuyConfirmView>("onErrorGiftList", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BuyConfirmView) {
            view.onErrorGiftList()
        }
    }

    inner class OnLoadingGiftListCommand : ViewCommand<BuyConfirmView>("onLoadingGiftList", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BuyConfirmView) {
            view.onLoadingGiftList()
        }
    }

    inner class OnSuccessOrderDetailCommand(val elem: Order) : ViewCommand<BuyConfirmView>("onSuccessOrderDetail", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BuyConfirmView) {
            view.onSuccessOrderDetail(elem)
        }
    }

    inner class OnErrorOrderDetailCommand : ViewCommand<BuyConfirmView>("onErrorOrderDetail", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BuyConfirmView) {
            view.onErrorOrderDetail()
        }
    }

    inner class OnLoadingOrderDetailCommand : ViewCommand<BuyConfirmView>("onLoadingOrderDetail", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BuyConfirmView) {
            view.onLoadingOrderDetail()
        }
    }

    inner class OnSuccessAddOrderCommand(val elem: OrderAddResponse) : ViewCommand<BuyConfirmView>("onSuccessAddOrder", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BuyConfirmView) {
            view.onSuccessAddOrder(elem)
        }
    }

    /**
     * The only error command that carries data. The throwable stays referenced for as long as the
     * command sits queued with no view attached.
     */
    inner class OnErrorAddOrderCommand(val throwable: Throwable) : ViewCommand<BuyConfirmView>("onErrorAddOrder", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BuyConfirmView) {
            view.onErrorAddOrder(throwable)
        }
    }

    inner class OnLoadingAddOrderCommand : ViewCommand<BuyConfirmView>("onLoadingAddOrder", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BuyConfirmView) {
            view.onLoadingAddOrder()
        }
    }

    /**
     * Each override follows the same fixed order: build the command, beforeApply, return if no
     * view is attached, call each view, then afterApply.
     */
    override fun onLoadingAddOrder() {
        val command = OnLoadingAddOrderCommand()
        // This must run before the view check, so the command is queued even when no view is there
        // to receive it.
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, which leaves the command queued for the next view that
        // attaches.
        if (hasNotView()) {
            return
        }
        // views can hold more than one attached view; each one is called directly, not through the
        // command's apply.
        for (view in views) {
            view.onLoadingAddOrder()
        }
        // Under OneExecutionStateStrategy this drops the command that was just queued, since every
        // current view has already handled it.
        viewCommands.afterApply(command)
    }

    override fun onErrorAddOrder(throwable: Throwable) {
        val command = OnErrorAddOrderCommand(throwable)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onErrorAddOrder(throwable)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Example: a response arrives while no view is attached, so viewCommands holds
     * [OnSuccessAddOrderCommand]. The next view that attaches gets onSuccessAddOrder once, and the
     * queue is then empty again.
     */
    override fun onSuccessAddOrder(elem: OrderAddResponse) {
        val command = OnSuccessAddOrderCommand(elem)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onSuccessAddOrder(elem)
        }
        viewCommands.afterApply(command)
    }

    override fun onLoadingOrderDetail() {
        val command = OnLoadingOrderDetailCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onLoadingOrderDetail()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Unlike onErrorAddOrder, this error command carries no cause, so views learn only that this
     * request failed.
     */
    override fun onErrorOrderDetail() {
        val command = OnErrorOrderDetailCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onErrorOrderDetail()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Commands are queued in call order, so a loading command still queued ahead of this success
     * command is replayed before it on reattach.
     */
    override fun onSuccessOrderDetail(elem: Order) {
        val command = OnSuccessOrderDetailCommand(elem)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onSuccessOrderDetail(elem)
        }
        viewCommands.afterApply(command)
    }

    override fun onLoadingGiftList() {
        val command = OnLoadingGiftListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onLoadingGiftList()
        }
        viewCommands.afterApply(command)
    }

    override fun onErrorGiftList() {
        val command = OnErrorGiftListCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onErrorGiftList()
        }
        viewCommands.afterApply(command)
    }

    override fun onSuccessGiftList(elem: GiftProductListResponse) {
        val command = OnSuccessGiftListCommand(elem)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onSuccessGiftList(elem)
        }
        viewCommands.afterApply(command)
    }

    override fun onLoadingAddGift() {
        val command = OnLoadingAddGiftCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onLoadingAddGift()
        }
        viewCommands.afterApply(command)
    }

    override fun onErrorAddGift() {
        val command = OnErrorAddGiftCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onErrorAddGift()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This takes the same response type as onSuccessGiftList but uses its own command class, so a
     * queued result is replayed through onSuccessAddGift and not through the list callback.
     */
    override fun onSuccessAddGift(elem: GiftProductListResponse) {
        val command = OnSuccessAddGiftCommand(elem)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onSuccessAddGift(elem)
        }
        viewCommands.afterApply(command)
    }
}
