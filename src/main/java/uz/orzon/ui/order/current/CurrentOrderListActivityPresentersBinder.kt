/*
 * Tells the presenter framework that CurrentOrderListActivity has one presenter field, how to
 * create its CurrentOrderListPresenter, and how to write the instance back into the activity's
 * presenter property.
 */
package uz.orzon.ui.order.current

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CurrentOrderListActivity$$PresentersBinder` : moxy.PresenterBinder<CurrentOrderListActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in CurrentOrderListActivity>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<CurrentOrderListActivity>(
            "presenter",
            null,
            CurrentOrderListPresenter::class.java
    ) {

        override fun bind(
                target: CurrentOrderListActivity,
                presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if the framework hands over any other presenter
            // type.
            target.presenter = presenter as CurrentOrderListPresenter
        }

        override fun providePresenter(target: CurrentOrderListActivity): MvpPresenter<*> {
            return CurrentOrderListPresenter()
        }
    }
}
