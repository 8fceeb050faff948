/*
 * Connects ProductActivity's presenter field to Moxy: getPresenterFields returns one
 * PresenterField named "presenter", whose providePresenter builds the presenter through the
 * activity's providerPresenter, and whose bind casts it and assigns it to the field.
 */
package uz.orzon.ui.product.detail

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ProductActivity$$PresentersBinder` : moxy.PresenterBinder<ProductActivity>() {
    inner class PresenterBinder : PresenterField<ProductActivity>(
        "presenter",
        null,
        ProductPresenter::class.java
    ) {
        override fun bind(target: ProductActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ProductPresenter
        }

        override fun providePresenter(target: ProductActivity): MvpPresenter<*> {
            return target.providerPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ProductActivity>> {
        return mutableListOf(PresenterBinder())
    }
}
