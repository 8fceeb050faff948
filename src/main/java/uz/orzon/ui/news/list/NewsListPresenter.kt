package uz.orzon.ui.news.list

import moxy.InjectViewState
import uz.orzon.models.news.News
import uz.orzon.rest.callback.BaseCallback
import uz.orzon.rest.services.NewsRestService
import uz.simple.base.ui.BasePresenter

@InjectViewState
class NewsListPresenter : BasePresenter<NewsListView>() {

    var isLastPage = false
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
        // Once the last page is known no request is sent, and only refresh clears the flag.
        if (isLastPage) return

        NewsRestService.getNewsList(page,  object : BaseCallback<News.ListResponse>() {
            override fun onLoading() {
                viewState.onLoadingNewsList()
            }

            override fun onError(throwable: Throwable) {
                viewState.onErrorNewsList()
            }

            override fun onSuccess(elem: News.ListResponse) {
                // 20 items per page
                isLastPage = elem.totalCount <= (page * 20)
                page++

                newsList.addAll(elem.data ?: emptyList())
                viewState.onSuccessNewsList()
            }
        })
    }
}
