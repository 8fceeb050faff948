/*
 * Passes the ProfileBonusView callbacks to every attached view through the Moxy command queue,
 * which ProfileBonusPresenter reaches as its viewState. Each method wraps the call in a
 * ViewCommand, registers it with beforeApply, calls each view, then releases it with afterApply.
 * The inner command classes repeat the same call when Moxy applies a queued command to a view that
 * attaches later.
 */
package uz.orzon.ui.profile.bonus

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Class name follows Moxy's "$$State" naming convention, which Moxy resolves by name
class `ProfileBonusView$$State` : MvpViewState<ProfileBonusView>(), ProfileBonusView {
  
  override fun onLoadingProfile() {
    val command = OnLoadingProfileCommand()
    viewCommands.beforeApply(command)
    // Returning here skips afterApply, so the command stays queued and is replayed through apply
    // when a view attaches.
    if (hasNotView()) {
      return
    }
    views.forEach {
      it.onLoadingProfile()
    }
    viewCommands.afterApply(command)
  }

  override fun onErrorProfile(throwable: Throwable) {
    val command = OnErrorProfileCommand(throwable)
    viewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    views.forEach {
      it.onErrorProfile(throwable)
    }
    viewCommands.afterApply(command)
  }

  override fun onSuccessProfile() {
    val command = OnSuccessProfileCommand()
    viewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    views.forEach {
      it.onSuccessProfile()
    }
    viewCommands.afterApply(command)
  }
  
  inner class OnLoadingProfileCommand : ViewCommand<ProfileBonusView>("onLoadingProfile", OneExecutionStateStrategy::class.java) {
    
    override fun apply(view: ProfileBonusView) {
      view.onLoadingProfile()
    }
  }
  
  /**
   * Keeps the throwable, so a replayed error reaches the view unchanged.
   */
  inner class OnErrorProfileCommand(val throwable: Throwable) :
		ViewCommand<ProfileBonusView>("onErrorProfile", OneExecutionStateStrategy::class.java) {
    
    override fun apply(view: ProfileBonusView) {
      view.onErrorProfile(throwable)
    }
  }
  
  inner class OnSuccessProfileCommand : ViewCommand<ProfileBonusView>("onSuccessProfile", OneExecutionStateStrategy::class.java) {
    
    override fun apply(view: ProfileBonusView) {
      view.onSuccessProfile()
    }
  }
  
}
