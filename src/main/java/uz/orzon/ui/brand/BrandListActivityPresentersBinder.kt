/*
 * Tells Moxy how to fill the activity's presenter field. Its single PresenterField entry, named
 * "presenter", creates a new BrandListPresenter and assigns the instance Moxy passes back to the
 * activity.
 */
package uz.orzon.ui.brand

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `BrandListActivity$$PresentersBinder` : moxy.PresenterBinder<BrandListActivity>() {

    inner class PresenterBinder : PresenterField<BrandListActivity>(
        "presenter",
        null,
        BrandListPresenter::class.java
    ) {

        override fun bind(activity: BrandListActivity, presenter: MvpPresenter<*>) {
            // The cast expects the instance that providePresenter created for this field; any
            // other presenter type throws ClassCastException.
            activity.presenter = presenter as BrandListPresenter
        }

        override fun providePresenter(activity: BrandListActivity): MvpPresenter<*> {
            return BrandListPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in BrandListActivity>> {
        val presenterFields = ArrayList<PresenterField<in BrandListActivity>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }
}
