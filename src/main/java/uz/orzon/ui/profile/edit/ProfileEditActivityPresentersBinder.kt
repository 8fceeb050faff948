/*
 * Tells Moxy how to fill the edit activity's presenter field. getPresenterFields returns one
 * PresenterField, whose providePresenter creates a fresh ProfileEditPresenter and whose bind
 * stores the presenter Moxy supplies in target.presenter.
 */
package uz.orzon.ui.profile.edit

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Class name follows Moxy's "$$PresentersBinder" naming convention, which Moxy resolves by name
class `ProfileEditActivity$$PresentersBinder` : moxy.PresenterBinder<ProfileEditActivity>() {
  
  override fun getPresenterFields():MutableList<PresenterField<in ProfileEditActivity>> {
    val presenterFields = ArrayList<PresenterField<in ProfileEditActivity>>(1)
    presenterFields.add(PresenterBinder())
    return presenterFields
  }
  
  
  inner class PresenterBinder : PresenterField<ProfileEditActivity>(
			"presenter",
			null,
			ProfileEditPresenter::class.java
	) {
    
    override fun bind(
    	target: ProfileEditActivity,
			presenter: MvpPresenter<*>?
    ) {
      // If Moxy supplies a null presenter or one of another type, this cast throws.
      target.presenter = presenter as ProfileEditPresenter
    }

    override fun providePresenter(delegateTarget: ProfileEditActivity): MvpPresenter<*> {
      return ProfileEditPresenter()
    }
  }
  
}
