/*
 * Supplies Moxy with the single presenter field of RegistrationActivity. The field, named
 * presenter and with no tag, is filled by creating a new RegistrationPresenter and assigning it to
 * the activity through bind.
 */
package uz.orzon.ui.auth.registration

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RegistrationActivity$$PresentersBinder` :
    moxy.PresenterBinder<RegistrationActivity>() {

    inner class PresenterBinder
        : PresenterField<RegistrationActivity>("presenter", null, RegistrationPresenter::class.java) {

        override fun bind(target: RegistrationActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only ever returns a RegistrationPresenter.
            target.presenter = presenter as RegistrationPresenter
        }

        override fun providePresenter(target: RegistrationActivity): MvpPresenter<*> {
            return RegistrationPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in RegistrationActivity>> {
        return ArrayList<PresenterField<in RegistrationActivity>>(1).apply {
            add(PresenterBinder())
        }
    }
}
