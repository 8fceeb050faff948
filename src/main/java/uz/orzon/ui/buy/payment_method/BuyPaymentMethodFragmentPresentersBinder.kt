/*
 * Binds the fragment's presenter field for Moxy through one field named "presenter".
 * providePresenter creates a new BuyPaymentMethodPresenter, and bind casts it and assigns it to
 * the lateinit field.
 */
package uz.orzon.ui.buy.payment_method

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `BuyPaymentMethodFragment$$PresentersBinder` : moxy.PresenterBinder<BuyPaymentMethodFragment>() {
    override fun getPresenterFields() = arrayListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<BuyPaymentMethodFragment>(
        "presenter", null, BuyPaymentMethodPresenter::class.java
    ) {
        override fun bind(fragment: BuyPaymentMethodFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as BuyPaymentMethodPresenter
        }

        override fun providePresenter(fragment: BuyPaymentMethodFragment): MvpPresenter<*> {
            return BuyPaymentMethodPresenter()
        }
    }
}
