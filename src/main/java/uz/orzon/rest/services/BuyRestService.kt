/*
 * Fetches the delivery method list and the payment method list. Each call reports onLoading before
 * it is queued, then ends in one onSuccess or onError. Both go through api, not the
 * apiWithoutToken used by the brand and comment lists. A 2xx without a body is treated as an
 * error, just like a non-2xx. The error is a Throwable that carries the HTTP reason phrase. An
 * empty JSON array is still a body, so it reaches onSuccess as an empty list.
 */
package uz.orzon.rest.services

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import uz.orzon.models.buy.DeliveryMethod
import uz.orzon.models.buy.PaymentMethod
import uz.orzon.rest.callback.BaseCallback

/**
 * Both lists come as bare JSON arrays, not in the usual data envelope.
 */
object BuyRestService : BaseRestService() {

    fun getDeliveryMethodList(callback: BaseCallback<List<DeliveryMethod>>) {
        callback.onLoading()
        api.getDeliveryMethodList().enqueue(object : Callback<List<DeliveryMethod>> {
            override fun onFailure(call: Call<List<DeliveryMethod>>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(
                call: Call<List<DeliveryMethod>>,
                response: Response<List<DeliveryMethod>>
            ) {
                // This null check on body() is what lets the next line use !! without throwing.
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable(response.message()))
                }
            }
        })
    }

    fun getPaymentMethodList(callback: BaseCallback<List<PaymentMethod>>) {
        callback.onLoading()
        // Same flow as getDeliveryMethodList; only the endpoint and the element type differ.
        api.getPaymentmethodList().enqueue(object : Callback<List<PaymentMethod>> {
            override fun onFailure(call: Call<List<PaymentMethod>>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(
                call: Call<List<PaymentMethod>>,
                response: Response<List<PaymentMethod>>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable(response.message()))
                }
            }
        })
    }
}
