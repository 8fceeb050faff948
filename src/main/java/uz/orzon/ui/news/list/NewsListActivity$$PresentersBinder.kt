/*
 * Registers the list activity's single presenter field with Moxy. Unlike the detail screen, it
 * builds a fresh NewsListPresenter itself and never consults the activity. The presenter Moxy
 * returns is stored in the activity's lateinit presenter property.
 */
package uz.orzon.ui.news.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `NewsListActivity$$PresentersBinder` : moxy.PresenterBinder<NewsListActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in NewsListActivity>> {
        val presenterFields = ArrayList<PresenterField<in NewsListActivity>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<NewsListActivity>("presenter", null, NewsListPresenter::class.java) {
        override fun bind(target: NewsListActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as NewsListPresenter
        }

        override fun providePresenter(delegateTarget: NewsListActivity): MvpPresenter<*> {
            // The delegate target is ignored, since the list presenter needs nothing from the
            // activity.
            return NewsListPresenter()
        }
    }
}
