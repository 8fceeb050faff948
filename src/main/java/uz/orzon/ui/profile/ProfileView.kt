/*
 * Declares the three profile-load callbacks a screen receives; each is held until a view attaches,
 * applied once, then dropped.
 */
package uz.orzon.ui.profile

import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import uz.simple.base.ui.BaseView

@StateStrategyType(OneExecutionStateStrategy::class)
interface ProfileView : BaseView {

    fun onLoadingProfile()
    fun onErrorProfile(throwable: Throwable)
    fun onSuccessProfile()
}
