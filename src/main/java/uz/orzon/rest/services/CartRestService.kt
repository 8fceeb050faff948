/*
 * Wraps the API's cart, promo code and gift endpoints in calls that report through a BaseCallback.
 * Each method first calls onLoading, then enqueues the Retrofit call asynchronously, and later
 * ends in onSuccess or onError. The three cart-changing methods do not report at once: on a
 * confirmed success they pass their response to getCartProductList, which reloads the cart, stores
 * it in ProductDatabase.cartProductList and only then hands the original change response to the
 * caller. That shared list is the only state written here, so readers of it see the cart as of the
 * last successful refresh.
 */
package uz.orzon.rest.services

import java.math.BigDecimal

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import uz.orzon.database.ProductDatabase
import uz.orzon.extensions.bigDecimal
import uz.orzon.models.cart.CartAddResponse
import uz.orzon.models.cart.CartProduct
import uz.orzon.models.cart.PromocodeCheckResponse
import uz.orzon.models.gift.GiftProductListResponse
import uz.orzon.rest.callback.BaseCallback

object CartRestService : BaseRestService() {

    /**
     * Adds quantity units of a product, one by default, built with the bigDecimal extension on
     * 1.0.
     */
    fun addToCart(
        productId: String,
        quantity: BigDecimal = 1.0.bigDecimal,
        callback: BaseCallback<CartAddResponse>
    ) {
        callback.onLoading()
        getApi().addToCart(productId, quantity).enqueue(object : Callback<CartAddResponse> {
            override fun onFailure(call: Call<CartAddResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(
                call: Call<CartAddResponse>,
                response: Response<CartAddResponse>
            ) {
                // A reply counts as success only when the HTTP status is 2xx and the body's
                // success flag is true. A 2xx reply with success false becomes an error that
                // carries the server's message when one is given.
                if (response.isSuccessful && response.body()?.success == true) {
                    // Success is reported later: getCartProductList reloads the cached cart and
                    // then passes this same body to callback.onSuccess, so the caller already sees
                    // the updated ProductDatabase.cartProductList.
                    getCartProductList(null, callback, response.body()!!)
                } else
                    callback.onError(Throwable(response.body()?.message ?: ""))
            }
        })
    }

    /**
     * Removes the cart entry id entirely. On failure the error carries no server message, unlike
     * addToCart.
     */
    fun removeFromCart(id: String, callback: BaseCallback<CartAddResponse>) {
        callback.onLoading()
        getApi().removeFromCart(id).enqueue(object : Callback<CartAddResponse> {
            override fun onFailure(call: Call<CartAddResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(
                call: Call<CartAddResponse>,
                response: Response<CartAddResponse>
            ) {
                if (response.isSuccessful && response.body()?.success == true) {
                    // Uses the same deferred reporting through the cart refresh as addToCart.
                    getCartProductList(null, callback, response.body()!!)
                } else
                    callback.onError(Throwable())
            }
        })
    }

    /**
     * Lowers the entry by quantity, one by default. It takes a Double where addToCart takes a
     * BigDecimal.
     */
    fun removeQuantityFromCart(
        id: String,
        quantity: Double = 1.0,
        callback: BaseCallback<CartAddResponse>
    ) {
        callback.onLoading()
        getApi().removeQuantityFromCart(id, quantity).enqueue(object : Callback<CartAddResponse> {
            override fun onFailure(call: Call<CartAddResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(
                call: Call<CartAddResponse>,
                response: Response<CartAddResponse>
            ) {
                if (response.isSuccessful && response.body()?.success == true) {
                    getCartProductList(null, callback, response.body()!!)
                } else
                    callback.onError(Throwable())
            }
        })
    }

    // Refreshes the cached cart; after a cart change, the change result goes to addCallback
    fun getCartProductList(
        callback: BaseCallback<CartProduct.ListResponse>? = null,
        addCallback: BaseCallback<CartAddResponse>? = null,
        cartAddResponse: CartAddResponse? = null
    ) {
        // Only the standalone callback gets onLoading, because a chained change call has already
        // signalled loading to its own callback.
        callback?.onLoading()
        getApi().getCartProductList().enqueue(object : Callback<CartProduct.ListResponse> {
            override fun onFailure(call: Call<CartProduct.ListResponse>, t: Throwable) {
                // As below: a cart change that succeeded is reported even if the refresh fails.
                if (addCallback != null)
                    addCallback.onSuccess(cartAddResponse!!)
                else
                    callback?.onError(t)
            }

            override fun onResponse(
                call: Call<CartProduct.ListResponse>,
                response: Response<CartProduct.ListResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    // A missing products field empties the cache rather than keeping old entries,
                    // while a failed request leaves the cache as it was.
                    ProductDatabase.cartProductList = response.body()?.products ?: listOf()
                    // When both callbacks are given, addCallback wins, so callback never hears of
                    // a refresh made after a cart change. cartAddResponse must be non-null
                    // whenever addCallback is set.
                    if (addCallback != null)
                        addCallback.onSuccess(cartAddResponse!!)
                    else if (callback != null)
                        callback.onSuccess(response.body()!!)
                } else {
                    // The cache keeps its previous contents on this path, so after a reported
                    // change it may lag behind the server until the next successful refresh.
                    if (addCallback != null)
                        addCallback.onSuccess(cartAddResponse!!)
                    else
                        callback?.onError(Throwable())
                }
            }
        })
    }

    /**
     * Any 2xx reply counts as success. Unlike the cart calls, no success flag in the body is
     * checked.
     */
    fun checkPromocode(promocode: String, callback: BaseCallback<PromocodeCheckResponse>) {
        callback.onLoading()
        getApi().getPromocodeCheckResponse(promocode)
            .enqueue(object : Callback<PromocodeCheckResponse> {
                override fun onFailure(call: Call<PromocodeCheckResponse>, t: Throwable) {
                    callback.onError(t)
                }

                override fun onResponse(
                    call: Call<PromocodeCheckResponse>,
                    response: Response<PromocodeCheckResponse>
                ) {
                    if (response.isSuccessful)
                        callback.onSuccess(response.body()!!)
                    else
                        callback.onError(Throwable())
                }
            })
    }

    fun getGiftProductList(callback: BaseCallback<GiftProductListResponse>) {
        callback.onLoading()
        getApi().getGiftProductList().enqueue(object : Callback<GiftProductListResponse> {
            override fun onFailure(call: Call<GiftProductListResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(
                call: Call<GiftProductListResponse>,
                response: Response<GiftProductListResponse>
            ) {
                // An empty or absent gift list goes to onError even when the request succeeded, so
                // onSuccess always means at least one gift.
                if (response.isSuccessful && response.body()?.products?.isNotEmpty() == true) {
                    callback.onSuccess(response.body()!!)
                } else
                    callback.onError(Throwable())
            }
        })
    }

    fun addGift(idList: List<String>, callback: BaseCallback<GiftProductListResponse>) {
        // The ids travel as one comma-separated string; for example, ["5", "9"] becomes "5,9".
        val joinedIds = idList.joinToString(",")
        callback.onLoading()
        getApi().addGifts(joinedIds).enqueue(object : Callback<GiftProductListResponse> {
            override fun onFailure(call: Call<GiftProductListResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(
                call: Call<GiftProductListResponse>,
                response: Response<GiftProductListResponse>
            ) {
                // Requires the body's success flag, like the cart-changing calls, but reports
                // directly without refreshing the cached cart.
                if (response.isSuccessful && response.body()?.success == true) {
                    callback.onSuccess(response.body()!!)
                } else
                    callback.onError(Throwable())
            }
        })
    }
}
