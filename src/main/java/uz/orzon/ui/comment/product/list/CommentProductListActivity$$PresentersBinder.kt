/*
 * Tells the MVP library how to create and inject the one presenter of CommentProductListActivity.
 * The presenter is built by the activity's own providerPresenter and is written back into its
 * presenter field.
 */
package uz.orzon.ui.comment.product.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CommentProductListActivity$$PresentersBinder` :
    moxy.PresenterBinder<CommentProductListActivity>() {
    override fun getPresenterFields(): List<PresenterField<in CommentProductListActivity>> {
        val list = ArrayList<PresenterField<in CommentProductListActivity>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder :
        PresenterField<CommentProductListActivity>(
            "presenter",
            null,
            CommentProductListPresenter::class.java
        ) {
        override fun bind(
            target: CommentProductListActivity,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because providePresenter below returns the result of
            // providerPresenter, which is a CommentProductListPresenter.
            target.presenter = presenter as CommentProductListPresenter
        }

        override fun providePresenter(delegate: CommentProductListActivity): MvpPresenter<*> {
            return delegate.providerPresenter()
        }

    }
}
