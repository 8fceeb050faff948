/*
 * Lets Moxy create the presenter for DeliveryListFragment and put it into the fragment's presenter
 * field. getPresenterFields returns a single field binder, whose providePresenter builds a new
 * DeliveryListPresenter and whose bind assigns it.
 */
package uz.orzon.ui.buy.delivery_method

import moxy.MvpPresenter
import moxy.presenter.PresenterField

open class `DeliveryListFragment$$PresentersBinder` : moxy.PresenterBinder<DeliveryListFragment>() {

    override fun getPresenterFields(): List<PresenterField<in DeliveryListFragment>> {
        val list = ArrayList<PresenterField<in DeliveryListFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder : PresenterField<DeliveryListFragment>("presenter", null, DeliveryListPresenter::class.java) {

        override fun bind(delegate: DeliveryListFragment, presenter: MvpPresenter<*>?) {
            // The cast throws ClassCastException if a presenter of another type is passed in.
            delegate.presenter = presenter as DeliveryListPresenter
        }

        override fun providePresenter(delegate: DeliveryListFragment): MvpPresenter<*> {
            return DeliveryListPresenter()
        }

    }

}
