package uz.orzon.ui.buy.delivery_method

import moxy.InjectViewState
import uz.orzon.models.buy.DeliveryMethod
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.BuyRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class DeliveryListPresenter : BasePresenter<DeliveryListView>() {

    /**
     * This is the single source of the user's choice; the adapter only mirrors it for display.
     */
    var selectedDeliveryMethod: DeliveryMethod? = null
    var deliveryMethodlist: MutableList<DeliveryMethod> = ArrayList()

    fun getDeliveryMethodList() {
        BuyRestService.getDeliveryMethodList(object : BaseCallback<List<DeliveryMethod>>() {

            override fun onSuccess(elem: List<DeliveryMethod>) {
                // The reply replaces the list, as a recreated view asks for it again.
                deliveryMethodlist.clear()
                deliveryMethodlist.addAll(elem)
                // The first method becomes the default choice unless an earlier one is still
                // offered. An empty reply leaves it null, so nextError reports
                // choose_delivery_method.
                if (selectedDeliveryMethod !in deliveryMethodlist) selectedDeliveryMethod = deliveryMethodlist.firstOrNull()
                viewState.onSuccessDeliveryMethods()
            }

            override fun onLoading() {
                viewState.onLoadingDeliveryMethods()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorDeliveryMethods(throwable)
            }

        })
    }

}
