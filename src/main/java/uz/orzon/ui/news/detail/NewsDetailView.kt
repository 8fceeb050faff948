/*
 * Lists the three result callbacks the detail presenter sends. The one-execution strategy means
 * each is delivered once and then forgotten.
 */
package uz.orzon.ui.news.detail

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface NewsDetailView : MvpView {

    fun onLoadingNews()

    fun onErrorNews()

    fun onSuccessNews()
}
