/*
 * Moxy binder for the activity's one presenter field: it creates the presenter through the
 * activity's provider() and assigns the result to target.presenter.
 */
package uz.orzon.ui.product.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ProductListActivity$$PresentersBinder` : moxy.PresenterBinder<ProductListActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ProductListActivity>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder :
        PresenterField<ProductListActivity>(
            "presenter",
            null,
            ProductListPresenter::class.java
        ) {

        override fun bind(target: ProductListActivity, presenter: MvpPresenter<*>) {
            // The cast matches the ProductListPresenter class declared for this field.
            target.presenter = presenter as ProductListPresenter
        }

        override fun providePresenter(target: ProductListActivity): MvpPresenter<*> {
            return target.provider()
        }
    }
}
