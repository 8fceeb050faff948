/*
 * Tells Moxy how to fill the activity's presenter field. getPresenterFields returns one
 * PresenterField, whose providePresenter creates a fresh ProfileBonusPresenter and whose bind
 * stores the presenter Moxy supplies in target.presenter.
 */
package uz.orzon.ui.profile.bonus

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Class name follows Moxy's "$$PresentersBinder" naming convention, which Moxy resolves by name
class `ProfileBonusActivity$$PresentersBinder` : moxy.PresenterBinder<ProfileBonusActivity>() {
  
  override fun getPresenterFields():MutableList<PresenterField<in ProfileBonusActivity>> {
    val presenterFields = ArrayList<PresenterField<in ProfileBonusActivity>>(1)
    presenterFields.add(PresenterBinder())
    return presenterFields
  }
  
  
  inner class PresenterBinder : PresenterField<ProfileBonusActivity>(
			"presenter",
			null,
			ProfileBonusPresenter::class.java
	) {
    
    override fun bind(
    	target: ProfileBonusActivity,
			presenter: MvpPresenter<*>?
    ) {
      // If Moxy supplies a null presenter or one of another type, this cast throws.
      target.presenter = presenter as ProfileBonusPresenter
    }

    override fun providePresenter(delegateTarget: ProfileBonusActivity): MvpPresenter<*> {
      return ProfileBonusPresenter()
    }
  }
  
}
