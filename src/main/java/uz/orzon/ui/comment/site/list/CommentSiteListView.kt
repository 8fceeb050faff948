/*
 * Declares the list screen's loading, error and success callbacks, each delivered once through
 * OneExecutionStateStrategy.
 */
package uz.orzon.ui.comment.site.list

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface CommentSiteListView : MvpView {
    fun onLoadingCommentList()
    fun onErrorCommentList()
    fun onSuccessCommentList()
}
