/*
 * Reads product reviews and shop reviews, and posts either kind of review. Every call reports
 * onLoading before it is queued, then ends in one onSuccess or onError. The two list calls need a
 * non-null body and pass it on typed. The two add calls check only the status. Their callbacks
 * take Any, so a 2xx is reported as the raw ResponseBody, or as Unit when no body came. Failures
 * in both cases become a Throwable that carries the HTTP reason phrase.
 */
package uz.orzon.rest.services

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import uz.orzon.models.AppComment
import uz.orzon.models.product.ProductComment
import uz.orzon.rest.callback.BaseCallback

/**
 * Comments are read without the token; adding one sends it, so the backend knows the author.
 */
object CommentRestService : BaseRestService() {

    /**
     * productReviewsId is the product's reviews_id, not its id.
     */
    fun getProductCommentList(
        productReviewsId: String,
        callback: BaseCallback<ProductComment.ListResponse>
    ) {
        callback.onLoading()
        apiWithoutToken.getProductCommentList(productReviewsId).enqueue(object : Callback<ProductComment.ListResponse> {
            override fun onFailure(call: Call<ProductComment.ListResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(
                call: Call<ProductComment.ListResponse>,
                response: Response<ProductComment.ListResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable(response.message()))
                }
            }
        })
    }

    /**
     * These are AppComment entries for the shop as a whole, not one product's reviews. No id is
     * needed.
     */
    fun getCommentList(callback: BaseCallback<AppComment.ListResponse>) {
        callback.onLoading()
        apiWithoutToken.getCommentList().enqueue(object : Callback<AppComment.ListResponse> {
            override fun onFailure(call: Call<AppComment.ListResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(
                call: Call<AppComment.ListResponse>,
                response: Response<AppComment.ListResponse>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable(response.message()))
                }
            }
        })
    }

    fun addCommentToProduct(
        productReviewId: String,
        rating: Int,
        virtues: String,
        limitations: String,
        comment: String,
        callback: BaseCallback<Any>
    ) {
        callback.onLoading()
        // The five values go to api in the order given, with no checks here. A rating of 0, which
        // is what CommentProductAddPresenter holds before any star is tapped, is sent as it is.
        api.addCommentToProduct(productReviewId, rating, virtues, limitations, comment)
            .enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    callback.onError(t)
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    // The body is not read, so any 2xx counts, even one without a body.
                    if (response.isSuccessful) {
                        // onSuccess takes a non-null Any, so a missing body is replaced by Unit.
                        // Callers should ignore the value they get.
                        callback.onSuccess(response.body() ?: Unit)
                    } else {
                        callback.onError(Throwable(response.message()))
                    }
                }
            })
    }

    fun addCommentToSite(
        rating: Int,
        name: String,
        text: String,
        phone: String,
        callback: BaseCallback<Any>
    ) {
        callback.onLoading()
        // Rating, name, text and phone go out in this order. The phone is whatever string the
        // caller built.
        api.addCommentToSite(rating, name, text, phone).enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // Only the status decides, as in addCommentToProduct: a bodiless 2xx still
                    // reaches onSuccess, here with Unit.
                    callback.onSuccess(response.body() ?: Unit)
                } else {
                    callback.onError(Throwable(response.message()))
                }
            }
        })
    }
}
