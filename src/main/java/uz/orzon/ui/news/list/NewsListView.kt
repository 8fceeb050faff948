/*
 * Declares four news-list screen callbacks; the class-level strategy delivers each call to a view
 * once, then drops it.
 */
package uz.orzon.ui.news.list

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface NewsListView : MvpView {
    fun onRefresh()
    fun onLoadingNewsList()
    fun onErrorNewsList()
    fun onSuccessNewsList()
}
