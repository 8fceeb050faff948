/*
 * Fetches the filter elements for one category: it calls onLoading, sends an asynchronous request
 * through getApi, then calls onSuccess with the body or onError.
 */
package uz.orzon.rest.services

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import uz.orzon.models.filter.FilterResponse
import uz.orzon.rest.callback.BaseCallback

object FilterRestService : BaseRestService() {

    fun getFilterElements(categoryId: String, callback: BaseCallback<FilterResponse>) {
        callback.onLoading()
        getApi().getFilterElements(categoryId).enqueue(object : Callback<FilterResponse> {
            override fun onFailure(call: Call<FilterResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(
                call: Call<FilterResponse>,
                response: Response<FilterResponse>
            ) {
                // Unlike the category calls, only the status is checked here; the body is assumed
                // present on any 2xx reply.
                if (response.isSuccessful) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable())
                }
            }
        })
    }
}
