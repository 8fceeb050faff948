/*
 * Fetches one news item by its id and forwards each stage of the request to the view. A fetched
 * item is kept in news, and the view reads it back once told of success. newsId must be assigned
 * before loadNews runs.
 */
package uz.orzon.ui.news.detail

import moxy.InjectViewState
import uz.orzon.models.news.News
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.NewsRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class NewsDetailPresenter : BasePresenter<NewsDetailView>() {

    lateinit var newsId: String

    var news: News? = null

    fun loadNews() {
        NewsRestService.getNewsDetail(newsId,  object : BaseCallback<News.DetailResponse>() {
            override fun onLoading() {
                viewState.onLoadingNews()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorNews()
            }

            override fun onSuccess(elem: News.DetailResponse) {
                // The item is stored before the view is notified, so onSuccessNews finds it
                // already in place.
                news = elem.data
                viewState.onSuccessNews()
            }
        })
    }
}
