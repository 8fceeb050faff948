/*
 * Lets Moxy create the activity's presenter and attach it. getPresenterFields returns a single
 * entry for the "presenter" field. Its providePresenter builds a new FavouriteListPresenter, and
 * its bind casts the instance and stores it into the activity's presenter property.
 */
package uz.orzon.ui.favourite

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FavouriteListActivity$$PresentersBinder` : moxy.PresenterBinder<FavouriteListActivity>() {
    inner class PresenterBinder :
        PresenterField<FavouriteListActivity>(
            "presenter",
            null,
            FavouriteListPresenter::class.java
        ) {
        public override fun bind(target: FavouriteListActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over a presenter of any other type.
            target.presenter = presenter as FavouriteListPresenter
        }

        public override fun providePresenter(target: FavouriteListActivity): MvpPresenter<*> {
            return FavouriteListPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in FavouriteListActivity>> {
        val presenters: MutableList<PresenterField<in FavouriteListActivity>> = ArrayList(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
