/*
 * Defines the callbacks a presenter sends to the order-confirmation screen: loading, error and
 * success signals for placing an order, order details, the gift list and adding a gift.
 */
package uz.orzon.ui.buy.confirm

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import uz.orzon.models.gift.GiftProductListResponse
import uz.orzon.models.order.Order
import uz.orzon.models.order.OrderAddResponse

/**
 * With OneExecutionStateStrategy on the interface, every command reaches a view once and is not
 * replayed to views that attach later.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface BuyConfirmView : MvpView {

    fun onLoadingAddOrder()

    fun onErrorAddOrder(throwable: Throwable)

    fun onSuccessAddOrder(elem: OrderAddResponse)

    fun onLoadingOrderDetail()

    fun onErrorOrderDetail()

    fun onSuccessOrderDetail(elem: Order)

    fun onLoadingGiftList()

    fun onErrorGiftList()

    fun onSuccessGiftList(elem: GiftProductListResponse)

    fun onLoadingAddGift()

    fun onErrorAddGift()

    fun onSuccessAddGift(elem: GiftProductListResponse)
}
