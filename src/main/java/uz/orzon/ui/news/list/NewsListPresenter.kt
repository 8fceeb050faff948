package uz.orzon.ui.news.list

import moxy.InjectViewState
import uz.orzon.models.news.News
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.NewsRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class NewsListPresenter : BasePresenter<NewsListView>() {

    var isLastPage = false
    var isLoading = false
    var page = 1
    var newsList: MutableList<News> = ArrayList()

    fun refresh() {
        isLastPage = false
        page = 1
        newsList = ArrayList()
        viewState.onRefresh()

        loadNewsList()
    }

    fun loadNewsList() {
        // Once the last page is known no request is sent, and only refresh clears the flag. While
        // a page is on its way no other is asked for, so a page is neither asked twice nor skipped.
        if (isLastPage || isLoading) return
        isLoading = true

        NewsRestService.getNewsList(page,  object : BaseCallback<News.ListResponse>() {
            override fun onLoading() {
                viewState.onLoadingNewsList()
            }

            override fun onError(throwable: Throwable) {
                isLoading = false
                viewState.onErrorNewsList()
            }

            override fun onSuccess(elem: News.ListResponse) {
                isLoading = false
                // 20 items per page
                isLastPage = elem.totalCount <= (page * 20)
                page++

                newsList.addAll(elem.data ?: emptyList())
                viewState.onSuccessNewsList()
            }
        })
    }
}
