/*
 * Handles order requests: placing an order, one order's detail, the history and current lists, and
 * repeating an order into the cart. Each call reports onLoading first, then ends in one onSuccess
 * or onError. addOrder and addOrderProductsToCart also need the body's success flag to be true.
 * The repeat call chains a second request, to CartRestService. Its result, not the copy's, is what
 * the caller receives. The other calls pass a non-null body straight through.
 */
package uz.orzon.rest.services

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import uz.orzon.models.cart.CartProduct
import uz.orzon.models.order.Order
import uz.orzon.models.order.OrderAddRequest
import uz.orzon.models.order.OrderAddResponse
import uz.orzon.models.order.OrderRepeatResponse
import uz.orzon.rest.callback.BaseCallback

object OrderRestService : BaseRestService() {

    /**
     * An order the backend refuses (success false) goes to onError with the backend's message, so
     * the caller never asks for an order that was not made.
     */
    fun addOrder(request: OrderAddRequest, callback: BaseCallback<OrderAddResponse>) {
        callback.onLoading()
        api.addOrder(request).enqueue(object : Callback<OrderAddResponse> {
            override fun onFailure(call: Call<OrderAddResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(call: Call<OrderAddResponse>, response: Response<OrderAddResponse>) {
                // A missing body, or success false or null, fails this test. For example, a 200
                // whose body says success false is reported as an error.
                if (response.isSuccessful && response.body()?.success == true) {
                    callback.onSuccess(response.body()!!)
                } else {
                    // The backend's own message is used when the body has one, otherwise the HTTP
                    // reason phrase. Retrofit gives no body on a non-2xx, so those always fall
                    // back to the reason phrase.
                    callback.onError(Throwable(response.body()?.message ?: response.message()))
                }
            }
        })
    }

    fun getOrderDetail(orderId: Int, callback: BaseCallback<Order>) {
        callback.onLoading()
        api.getOrderDetail(orderId).enqueue(object : Callback<Order> {
            override fun onFailure(call: Call<Order>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(call: Call<Order>, response: Response<Order>) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable(response.message()))
                }
            }
        })
    }

    /**
     * The backend copies the order's products into the cart; the cart is then fetched again, so
     * the cached cart and the badge follow, and its list is what the caller gets.
     */
    fun addOrderProductsToCart(orderId: Int, callback: BaseCallback<CartProduct.ListResponse>) {
        callback.onLoading()
        api.copyOrderProductsToCart(orderId).enqueue(object : Callback<OrderRepeatResponse> {
            override fun onFailure(call: Call<OrderRepeatResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(
                call: Call<OrderRepeatResponse>,
                response: Response<OrderRepeatResponse>
            ) {
                // The cart is fetched only after the copy succeeds. Any error from that fetch is
                // passed on as it is, so the caller cannot tell whether the copy or the refresh
                // failed.
                if (response.isSuccessful && response.body()?.success == true) {
                    // onLoading was already reported for this call, so the refresh does not repeat
                    // it.
                    CartRestService.getCartProductList(object : BaseCallback<CartProduct.ListResponse>() {
                        override fun onLoading() {}

                        override fun onSuccess(elem: CartProduct.ListResponse) {
                            callback.onSuccess(elem)
                        }

                        override fun onError(throwable: Throwable) {
                            callback.onError(throwable)
                        }
                    })
                } else {
                    // Unlike addOrder, this ignores any message in the body, so a refused copy
                    // reports only the HTTP reason phrase.
                    callback.onError(Throwable(response.message()))
                }
            }
        })
    }

    /**
     * Past orders (profile/history/).
     */
    fun getOrderList(callback: BaseCallback<Order.ListResponse>) {
        callback.onLoading()
        api.getOrderList().enqueue(object : Callback<Order.ListResponse> {
            override fun onFailure(call: Call<Order.ListResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(call: Call<Order.ListResponse>, response: Response<Order.ListResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable(response.message()))
                }
            }
        })
    }

    /**
     * Orders still in progress (profile/orders/).
     */
    fun getCurrentOrderList(callback: BaseCallback<Order.ListResponse>) {
        callback.onLoading()
        api.getCurrentOrderList().enqueue(object : Callback<Order.ListResponse> {
            override fun onFailure(call: Call<Order.ListResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(call: Call<Order.ListResponse>, response: Response<Order.ListResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable(response.message()))
                }
            }
        })
    }
}
