/*
 * Tells Moxy how to create the fragment's presenter and how to assign it. getPresenterFields
 * reports a single field, whose PresenterBinder builds a BuyAddressPresenter and stores it in the
 * fragment's presenter property.
 */
package uz.orzon.ui.buy.address

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy resolves this binder by its class name
class `BuyAddressFragment$$PresentersBinder` : moxy.PresenterBinder<BuyAddressFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in BuyAddressFragment>> {
        val presenters =
            mutableListOf<PresenterField<in BuyAddressFragment>>()
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder :
        PresenterField<BuyAddressFragment>(
            "presenter",
            null,
            BuyAddressPresenter::class.java
        ) {

        override fun bind(target: BuyAddressFragment, presenter: MvpPresenter<*>) {
            // This cast holds because providePresenter below always creates a BuyAddressPresenter.
            target.presenter = presenter as BuyAddressPresenter
        }

        override fun providePresenter(target: BuyAddressFragment): MvpPresenter<*> {
            // A new presenter is constructed on each call.
            return BuyAddressPresenter()
        }
    }
}
