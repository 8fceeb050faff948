/*
 * Links OrderListActivity's presenter property to an OrderListPresenter. The single
 * PresenterField, named "presenter", creates the presenter in providePresenter, and bind stores it
 * into the activity's lateinit field.
 */
package uz.orzon.ui.order.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

@Suppress("unused", "RemoveExplicitTypeArguments")
class `OrderListActivity$$PresentersBinder` : moxy.PresenterBinder<OrderListActivity>() {
    override fun getPresenterFields(): List<PresenterField<in OrderListActivity>> = listOf(
        PresenterBinder()
    )

    inner class PresenterBinder : PresenterField<OrderListActivity>("presenter", null, OrderListPresenter::class.java) {
        override fun bind(target: OrderListActivity, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only ever builds an OrderListPresenter.
            target.presenter = presenter as OrderListPresenter
        }

        override fun providePresenter(delegateTarget: OrderListActivity) = OrderListPresenter()
    }
}
