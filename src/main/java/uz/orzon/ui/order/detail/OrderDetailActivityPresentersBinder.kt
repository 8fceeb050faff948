/*
 * Connects OrderDetailActivity's presenter field to Moxy. getPresenterFields lists one field,
 * whose binder creates the presenter through the activity and writes it back into
 * target.presenter.
 */
package uz.orzon.ui.order.detail

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `OrderDetailActivity$$PresentersBinder` : moxy.PresenterBinder<OrderDetailActivity>() {

    override fun getPresenterFields(): List<PresenterField<in OrderDetailActivity>> {
        val presenterFields = ArrayList<PresenterField<in OrderDetailActivity>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<OrderDetailActivity>(
        "presenter",
        null,
        OrderDetailPresenter::class.java
    ) {
        override fun bind(target: OrderDetailActivity, presenter: MvpPresenter<*>) {
            // The cast fails for any presenter that is not an OrderDetailPresenter.
            target.presenter = presenter as OrderDetailPresenter
        }

        /**
         * Delegates to the activity's @ProvidePresenter, which copies the order id from the intent.
         */
        override fun providePresenter(delegate: OrderDetailActivity): MvpPresenter<*> {
            return delegate.providerPresenter()
        }
    }
}
