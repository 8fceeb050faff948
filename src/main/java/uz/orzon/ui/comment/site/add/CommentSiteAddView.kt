/*
 * Declares the callbacks for adding a site comment and for loading the profile. The class-level
 * strategy runs each call once, queued until a view attaches.
 */
package uz.orzon.ui.comment.site.add

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface CommentSiteAddView: MvpView {

    // Adding a site comment
    fun onLoadingAddComment()
    fun onErrorAddComment()
    fun onSuccessAddComment()

    // Loading the profile
    fun onLoadingProfile()
    fun onErrorProfile(throwable: Throwable)
    fun onSuccessProfile()
}
