/*
 * Connects FilterActivity to Moxy through one presenter field. Moxy obtains the FilterPresenter
 * from the activity's providerPresenter, and bind stores the instance it hands back in the
 * activity's presenter property.
 */
package uz.orzon.ui.product.filter

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy locates this binder by its class name.
class `FilterActivity$$PresentersBinder` : PresenterBinder<FilterActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in FilterActivity>> {
        return ArrayList<PresenterField<in FilterActivity>>(1).also {
            it.add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<FilterActivity>(
        "presenter",
        null,
        FilterPresenter::class.java
    ) {
        /**
         * The cast assumes Moxy passes back the presenter this field provided. A null activity
         * throws at the !! assertion.
         */
        override fun bind(activity: FilterActivity?, presenter: MvpPresenter<*>?) {
            activity!!.presenter = presenter as FilterPresenter
        }

        override fun providePresenter(activity: FilterActivity?): MvpPresenter<*> {
            return activity!!.providerPresenter()
        }
    }
}
