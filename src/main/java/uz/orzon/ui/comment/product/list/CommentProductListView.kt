/*
 * Lists the three states of loading a product's comments that the presenter reports to the list
 * screen.
 */
package uz.orzon.ui.comment.product.list

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface CommentProductListView : MvpView {

    fun onSuccessCommentList()

    fun onErrorCommentList()

    fun onLoadingCommentList()

}
