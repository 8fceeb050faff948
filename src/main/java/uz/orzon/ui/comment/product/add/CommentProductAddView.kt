/*
 * Lists the callbacks the add-comment screen receives for two flows, posting a comment and loading
 * the profile, each reported as loading, error or success.
 */
package uz.orzon.ui.comment.product.add

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = OneExecutionStateStrategy::class)
interface CommentProductAddView : MvpView {

    fun onSuccessAddComment()

    fun onErrorAddComment()

    fun onLoadingAddComment()

    fun onSuccessProfile()

    fun onErrorProfile(throwable: Throwable)

    fun onLoadingProfile()

}
