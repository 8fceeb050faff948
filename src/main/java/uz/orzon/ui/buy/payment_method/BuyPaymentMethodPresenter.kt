package uz.orzon.ui.buy.payment_method

import moxy.InjectViewState

import uz.orzon.models.buy.PaymentMethod
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.BuyRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class BuyPaymentMethodPresenter : BasePresenter<BuyPaymentMethodView>() {

    /**
     * Null until a list loads or the user taps a method.
     */
    var selectedPaymentMethod: PaymentMethod? = null

    var paymentMethodlist: MutableList<PaymentMethod> = mutableListOf()

    var bonusAmount = 0L

    fun getPaymentMethodList() {
        BuyRestService.getPaymentMethodList(object : BaseCallback<List<PaymentMethod>>() {
            override fun onLoading() {
                viewState.onLoadingPaymentMethods()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorPaymentMethods(throwable)
            }

            // Results replace the list, as a recreated view asks for it again. The first method
            // becomes the default selection unless the chosen one is still offered. An empty
            // response leaves the selection null, so nextError stays set.
            override fun onSuccess(elem: List<PaymentMethod>) {
                paymentMethodlist.clear()
                paymentMethodlist.addAll(elem)
                if (selectedPaymentMethod !in paymentMethodlist) selectedPaymentMethod = paymentMethodlist.firstOrNull()
                viewState.onSuccessPaymentMethods()
            }
        })
    }
}
