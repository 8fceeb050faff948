/*
 * Tells Moxy that CommentProductAddActivity has one presenter field, named presenter, with a null
 * tag and type CommentProductAddPresenter. When Moxy needs a new presenter it calls
 * providePresenter, and the activity builds it. Moxy then calls bind, which casts the presenter to
 * CommentProductAddPresenter and stores it in the activity's field.
 */
package uz.orzon.ui.comment.product.add

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `CommentProductAddActivity$$PresentersBinder` :
    moxy.PresenterBinder<CommentProductAddActivity>() {
    override fun getPresenterFields(): List<PresenterField<in CommentProductAddActivity>> {
        val list = ArrayList<PresenterField<in CommentProductAddActivity>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder :
        PresenterField<CommentProductAddActivity>(
            "presenter",
            null,
            CommentProductAddPresenter::class.java
        ) {
        override fun bind(
            target: CommentProductAddActivity,
            presenter: MvpPresenter<*>
        ) {
            target.presenter = presenter as CommentProductAddPresenter
        }

        override fun providePresenter(delegate: CommentProductAddActivity): MvpPresenter<*> {
            // Delegating to the activity lets it fill productReviewId before first use.
            return delegate.providerPresenter()
        }
    }
}
