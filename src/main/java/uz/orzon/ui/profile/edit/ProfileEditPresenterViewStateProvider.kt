package uz.orzon.ui.profile.edit

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Class name follows Moxy's "$$ViewStateProvider" naming convention, which Moxy resolves by name
class `ProfileEditPresenter$$ViewStateProvider` : ViewStateProvider() {
  
  override fun getViewState():MvpViewState<out MvpView> {
    // Each presenter gets its own view state with an empty command queue.
    return `ProfileEditView$$State`()
  }
}
