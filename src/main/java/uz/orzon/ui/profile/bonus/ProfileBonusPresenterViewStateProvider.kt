package uz.orzon.ui.profile.bonus

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Class name follows Moxy's "$$ViewStateProvider" naming convention, which Moxy resolves by name
class `ProfileBonusPresenter$$ViewStateProvider` : ViewStateProvider() {
  
  override fun getViewState():MvpViewState<out MvpView> {
    // Every presenter gets a fresh view state with an empty command queue.
    return `ProfileBonusView$$State`()
  }
}
