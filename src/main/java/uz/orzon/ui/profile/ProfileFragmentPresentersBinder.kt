/*
 * Connects ProfileFragment's presenter field to Moxy. getPresenterFields reports a single field
 * named "presenter", providePresenter creates a new ProfilePresenter, and bind casts the presenter
 * it receives to ProfilePresenter and assigns it to the fragment.
 */
package uz.orzon.ui.profile

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ProfileFragment$$PresentersBinder` : moxy.PresenterBinder<ProfileFragment>() {
    inner class PresenterBinder : PresenterField<ProfileFragment>("presenter", null, ProfilePresenter::class.java) {
        override fun bind(fragment: ProfileFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as ProfilePresenter
        }

        override fun providePresenter(fragment: ProfileFragment): MvpPresenter<*> {
            return ProfilePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in ProfileFragment>> {
        val presenters = ArrayList<PresenterField<in ProfileFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

}
