/*
 * Callbacks a profile edit screen gets for loading the profile and for saving edits, each as
 * loading, error or success, delivered once.
 */
package uz.orzon.ui.profile.edit

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import uz.simple.base.ui.BaseView

@StateStrategyType(OneExecutionStateStrategy::class)
interface ProfileEditView : BaseView {
    fun onLoadingProfile()
    fun onErrorProfile(throwable: Throwable)
    fun onSuccessProfile()

    fun onLoadingEditProfile()
    fun onErrorEditProfile(throwable: Throwable)
    fun onSuccessEditProfile()
}
