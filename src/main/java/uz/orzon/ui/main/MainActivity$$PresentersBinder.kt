/*
 * Tells Moxy how MainActivity gets its presenter: one field, "presenter", whose provider builds a
 * new MainPresenter and whose bind step casts the instance Moxy hands back and stores it on the
 * activity.
 */
package uz.orzon.ui.main

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MainActivity$$PresentersBinder` : moxy.PresenterBinder<MainActivity>() {

    inner class PresenterBinder : PresenterField<MainActivity>("presenter", null, MainPresenter::class.java) {

        override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as MainPresenter
        }

        override fun providePresenter(target: MainActivity): MvpPresenter<*> = MainPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in MainActivity>> = mutableListOf(PresenterBinder())
}
