/*
 * Tells Moxy that SplashActivity has one presenter field. The list holds a single PresenterField,
 * which creates a new SplashPresenter when it is asked for one and assigns the presenter it is
 * given to the activity's presenter property. setupViews reads that lateinit property, so it
 * throws if this binding has not run first.
 */
package uz.orzon.ui.splash

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SplashActivity$$PresentersBinder` : moxy.PresenterBinder<SplashActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SplashActivity>> {
        val presenters: MutableList<PresenterField<in SplashActivity>> =
            ArrayList<PresenterField<in SplashActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder() :
        PresenterField<SplashActivity>("presenter", null, SplashPresenter::class.java) {

        override fun bind(delegate: SplashActivity, presenter: MvpPresenter<*>) {
            delegate.presenter = presenter as SplashPresenter
        }

        override fun providePresenter(delegateActivity: SplashActivity): MvpPresenter<*> {
            return SplashPresenter()
        }
    }
}
