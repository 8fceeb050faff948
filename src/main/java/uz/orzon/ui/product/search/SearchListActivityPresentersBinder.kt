/*
 * Tells Moxy that SearchListActivity has one presenter field. getPresenterFields returns a single
 * PresenterBinder, whose providePresenter creates a new SearchListPresenter and whose bind stores
 * it in the activity's presenter property.
 */
package uz.orzon.ui.product.search

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SearchListActivity$$PresentersBinder` :
    moxy.PresenterBinder<SearchListActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SearchListActivity>> =
        ArrayList<PresenterField<in SearchListActivity>>(1).apply {
            this.add(
                PresenterBinder()
            )
        }

    /**
     * Describes the field named "presenter" with a null tag and type SearchListPresenter.
     */
    inner class PresenterBinder : PresenterField<SearchListActivity>(
        "presenter",
        null,
        SearchListPresenter::class.java
    ) {

        override fun bind(target: SearchListActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SearchListPresenter
        }

        override fun providePresenter(target: SearchListActivity): MvpPresenter<*> {
            return SearchListPresenter()
        }
    }
}
