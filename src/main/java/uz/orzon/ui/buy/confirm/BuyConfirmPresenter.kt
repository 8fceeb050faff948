/*
 * Drives the buy-confirmation screen through three REST flows: placing an order, loading an
 * order's detail, and loading and then adding gift products. Each call passes a BaseCallback whose
 * loading, error and success steps are forwarded one-to-one to the view state. orderAddingModel
 * must be assigned before addOrder. getGiftProducts fills giftProductList and canAllGiftAdd, which
 * addGift later reads together with selectedGiftProductId.
 */
package uz.orzon.ui.buy.confirm

import moxy.InjectViewState

import uz.orzon.models.buy.DeliveryMethod
import uz.orzon.models.buy.PaymentMethod
import uz.orzon.models.gift.GiftProductListResponse
import uz.orzon.models.order.Order
import uz.orzon.models.order.OrderAddRequest
import uz.orzon.models.order.OrderAddResponse
import uz.orzon.models.order.OrderAddingModel
import uz.orzon.models.product.Product
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.CartRestService
import uz.orzon.rest.services.OrderRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class BuyConfirmPresenter : BasePresenter<BuyConfirmView>() {

    /**
     * Reading it in addOrder before assignment throws UninitializedPropertyAccessException. It
     * supplies the coupon, bonus amount and coordinates, while the form fields arrive as
     * arguments.
     */
    lateinit var orderAddingModel: OrderAddingModel

    fun addOrder(
        deliveryMethod: DeliveryMethod,
        paymentMethod: PaymentMethod,
        comment: String,
        address: String,
        name: String,
        phone: String
    ) {
        val deliveryId = deliveryMethod.id
        val paymentId = paymentMethod.id
        val coupon = orderAddingModel.coupon
        val bonusAmount = orderAddingModel.bonusAmount
        val latitude = orderAddingModel.latitude
        val longitude = orderAddingModel.longitude

        // Arguments are positional, so their order must follow the OrderAddRequest constructor.
        val requestModel =
            OrderAddRequest(
                deliveryId,
                address,
                phone,
                comment,
                paymentId,
                name,
                coupon,
                bonusAmount,
                latitude,
                longitude
            )

        OrderRestService.addOrder(requestModel, object : BaseCallback<OrderAddResponse>() {
            override fun onLoading() {
                viewState.onLoadingAddOrder()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorAddOrder(throwable)
            }

            override fun onSuccess(elem: OrderAddResponse) {
                viewState.onSuccessAddOrder(elem)
            }
        })
    }

    fun getOrderDetail(orderId: Int) {
        OrderRestService.getOrderDetail(orderId, object : BaseCallback<Order>() {
            override fun onLoading() {
                viewState.onLoadingOrderDetail(
                )
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorOrderDetail()
            }

            override fun onSuccess(elem: Order) {
                viewState.onSuccessOrderDetail(elem)
            }
        })
    }

    /**
     * Empty until getGiftProducts succeeds, and a null products field also leaves it empty.
     */
    var giftProductList = listOf<Product>()

    var selectedGiftProductId: String? = null

    /**
     * Stays false until a gift-list response sets it, so before any list has loaded, addGift uses
     * the single selection.
     */
    var canAllGiftAdd = false

    fun getGiftProducts() {
        CartRestService.getGiftProductList(object : BaseCallback<GiftProductListResponse>() {
            override fun onLoading() {
                viewState.onLoadingGiftList()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorGiftList()
            }

            override fun onSuccess(elem: GiftProductListResponse) {
                giftProductList = elem.products ?: listOf()
                // All gifts are added when the response gives them all (isForAll).
                canAllGiftAdd = elem.isForAll
                viewState.onSuccessGiftList(elem)
            }
        })
    }

    fun addGift() {
        val giftIds = if (canAllGiftAdd) {
            // Every loaded product id is sent with empty ids dropped; for example, ids "5", "",
            // "7" become ["5", "7"].
            giftProductList.map { it.id }.filter { it.isNotEmpty() }
        } else {
            // Always a one-element list; with no selection the element is an empty string.
            listOf(selectedGiftProductId ?: "")
        }

        CartRestService.addGift(giftIds, object : BaseCallback<GiftProductListResponse>() {
            override fun onLoading() {
                viewState.onLoadingAddGift()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorAddGift()
            }

            override fun onSuccess(elem: GiftProductListResponse) {
                // The response has the gift-list shape and goes to the view unchanged.
                viewState.onSuccessAddGift(elem)
            }
        })
    }

}
