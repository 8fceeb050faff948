/*
 * Registers the detail activity's single presenter field with Moxy. The presenter is created
 * through the activity's providerPresenter, so it leaves with the screen's news id already set.
 * Moxy then hands it back to bind, which stores it in the activity's lateinit presenter property.
 */
package uz.orzon.ui.news.detail

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `NewsDetailActivity$$PresentersBinder` : moxy.PresenterBinder<NewsDetailActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in NewsDetailActivity>> {
        val presenterFields = ArrayList<PresenterField<in NewsDetailActivity>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<NewsDetailActivity>("presenter", null, NewsDetailPresenter::class.java) {
        override fun bind(target: NewsDetailActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as NewsDetailPresenter
        }

        /**
         * Routing through the activity lets the presenter read the intent before loadNews runs,
         * which a bare constructor call could not do.
         */
        override fun providePresenter(delegateTarget: NewsDetailActivity): MvpPresenter<*> {
            return delegateTarget.providerPresenter()
        }
    }
}
