/*
 * Tells Moxy that CommentSiteAddActivity has one presenter field, named presenter, with a null tag
 * and type CommentSiteAddPresenter. providePresenter creates the presenter itself. bind then casts
 * it to CommentSiteAddPresenter and stores it in the activity's field.
 */
package uz.orzon.ui.comment.site.add

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CommentSiteAddActivity$$PresentersBinder` :
    moxy.PresenterBinder<CommentSiteAddActivity>() {
    override fun getPresenterFields(): List<PresenterField<in CommentSiteAddActivity>> {
        val list = ArrayList<PresenterField<in CommentSiteAddActivity>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder :
        PresenterField<CommentSiteAddActivity>(
            "presenter",
            null,
            CommentSiteAddPresenter::class.java
        ) {
        override fun bind(
            target: CommentSiteAddActivity,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as CommentSiteAddPresenter
        }

        override fun providePresenter(delegate: CommentSiteAddActivity): MvpPresenter<*> {
            // The presenter is built here with no call into the activity, so nothing from the
            // activity's intent is set on it at construction.
            return CommentSiteAddPresenter()
        }
    }
}
