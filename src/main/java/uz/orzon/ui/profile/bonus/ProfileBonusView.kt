/*
 * Declares the bonus screen's profile-load callbacks; each is held until a view attaches, applied
 * once, then dropped.
 */
package uz.orzon.ui.profile.bonus

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface ProfileBonusView : MvpView {
  
  fun onLoadingProfile()
  fun onErrorProfile(throwable: Throwable)
  fun onSuccessProfile()
}
