/*
 * Tells Moxy how to create the list presenter and store it in the activity's presenter field.
 */
package uz.orzon.ui.comment.site.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CommentSiteListActivity$$PresentersBinder` : moxy.PresenterBinder<CommentSiteListActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in CommentSiteListActivity>> {
        return arrayListOf(PresenterBinder())
    }

    /**
     * Describes the one field named presenter. providePresenter returns a new
     * CommentSiteListPresenter, built with no arguments, each time it is called.
     */
    inner class PresenterBinder : PresenterField<CommentSiteListActivity>("presenter", null, CommentSiteListPresenter::class.java) {

        override fun bind(target: CommentSiteListActivity, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over a presenter of another type.
            target.presenter = presenter as CommentSiteListPresenter
        }

        override fun providePresenter(delegateTarget: CommentSiteListActivity): MvpPresenter<*> {
            return CommentSiteListPresenter()
        }

    }
}
