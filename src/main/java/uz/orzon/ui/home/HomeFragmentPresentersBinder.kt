/*
 * Connects HomeFragment's presenter field to Moxy through one PresenterField named "presenter":
 * providePresenter creates a new HomePresenter, and bind stores it in the fragment.
 */
package uz.orzon.ui.home

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `HomeFragment$$PresentersBinder` : moxy.PresenterBinder<HomeFragment>() {
    inner class PresenterBinder() :
        PresenterField<HomeFragment>("presenter", null, HomePresenter::class.java) {

        override fun bind(target: HomeFragment, presenter: MvpPresenter<*>?) {
            // The cast throws ClassCastException if any other presenter type is passed in.
            target.presenter = presenter as HomePresenter
        }

        override fun providePresenter(delegateTarget: HomeFragment): MvpPresenter<*>? {
            return HomePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in HomeFragment>> {
        return listOf(
            PresenterBinder()
        )
    }

}
