/*
 * Gives Moxy the presenter field of BuyActivity. It has one PresenterField, named "presenter" with
 * no tag. That field builds a new BuyPresenter and, on bind, casts it and stores it in the
 * activity's lateinit field.
 */
package uz.orzon.ui.buy

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Named to match Moxy's generated-class lookup
class `BuyActivity$$PresentersBinder` : moxy.PresenterBinder<BuyActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in BuyActivity>> {
        val list = java.util.ArrayList<PresenterField<in BuyActivity>>(1)
        list.add(PresenterBinder())
        return list
    }
    inner class PresenterBinder : PresenterField<BuyActivity>("presenter", null, BuyPresenter::class.java) {
        override fun bind(view: BuyActivity, presenter: MvpPresenter<*>) {
            view.presenter = presenter as BuyPresenter
        }
        override fun providePresenter(target: BuyActivity): MvpPresenter<*> {
            return BuyPresenter()
        }
    }
}
