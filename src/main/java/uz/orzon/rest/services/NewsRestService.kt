/*
 * Wraps the two news endpoints so callers get one BaseCallback instead of handling Retrofit
 * themselves. Each method calls onLoading synchronously before the request is enqueued. After the
 * asynchronous reply it calls exactly one of onSuccess or onError, so the caller must already
 * expect onLoading before the method returns.
 */
package uz.orzon.rest.services

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import uz.orzon.models.news.News
import uz.orzon.rest.callback.BaseCallback

object NewsRestService : BaseRestService() {

    fun getNewsList(page: Int = 1, callback: BaseCallback<News.ListResponse>) {
        callback.onLoading()
        apiWithoutToken.getNewsList(page).enqueue(object : Callback<News.ListResponse> {
            override fun onFailure(call: Call<News.ListResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(call: Call<News.ListResponse>, response: Response<News.ListResponse>) {
                // Any non-2xx status or empty body becomes a bare Throwable with no message, so
                // the status code and error body never reach the callback.
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable())
                }
            }
        })
    }

    fun getNewsDetail(newsId: String, callback: BaseCallback<News.DetailResponse>) {
        callback.onLoading()
        apiWithoutToken.getNewsDetail(newsId).enqueue(object : Callback<News.DetailResponse> {
            override fun onFailure(call: Call<News.DetailResponse>, t: Throwable) {
                callback.onError(t)
            }

            override fun onResponse(call: Call<News.DetailResponse>, response: Response<News.DetailResponse>) {
                if (response.isSuccessful && response.body() != null) {
                    callback.onSuccess(response.body()!!)
                } else {
                    callback.onError(Throwable())
                }
            }
        })
    }

}
