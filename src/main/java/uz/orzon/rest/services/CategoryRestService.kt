/*
 * Loads the popular category list and the full category list. Each request is enqueued
 * asynchronously after onLoading and ends in exactly one of onSuccess or onError. Both go through
 * getApiWithoutToken, whereas the cart and filter services use getApi.
 */
package uz.orzon.rest.services

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import uz.orzon.models.product.Category
import uz.orzon.rest.callback.BaseCallback

object CategoryRestService : BaseRestService() {
    fun getPopularCategoryList(callback: BaseCallback<Category.ListModel>) {
        callback.onLoading()
        getApiWithoutToken().getPopularCategoryList()
            .enqueue(object : Callback<Category.ListModel> {
                override fun onFailure(call: Call<Category.ListModel>, t: Throwable) {
                    callback.onError(t)
                }

                override fun onResponse(
                    call: Call<Category.ListModel>,
                    response: Response<Category.ListModel>
                ) {
                    // A successful status with no body is treated as an error, so onSuccess always
                    // receives a non-null list model.
                    if (response.isSuccessful && response.body() != null) {
                        callback.onSuccess(response.body()!!)
                    } else {
                        callback.onError(Throwable())
                    }
                }
            })
    }

    fun getCategoryList(callback: BaseCallback<Category.ListModel>) {
        callback.onLoading()
        // Follows the same flow as getPopularCategoryList, against the full category endpoint.
        getApiWithoutToken().getCategoryList().enqueue(object : Callback<Category.ListModel> {
            override fun onFailure(call: Call<Category.ListModel>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(
                call: Call<Category.ListModel>,
                response: Response<Category.ListModel>
            ) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable())
                }
            }
        })
    }
}
