/*
 * Tells Moxy which presenter field BuyBonusActivity has, how to create a BuyBonusPresenter for it,
 * and how to assign that instance to the activity's presenter property.
 */
package uz.orzon.ui.buy.bonus

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `BuyBonusActivity$$PresentersBinder` : moxy.PresenterBinder<BuyBonusActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in BuyBonusActivity>> {
        return mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder() : PresenterField<BuyBonusActivity>("presenter",
        null, BuyBonusPresenter::class.java
    ) {
        override fun bind(target: BuyBonusActivity, presenter: MvpPresenter<*>) {
          // The cast holds because Moxy passes the instance produced by providePresenter below.
          target.presenter = presenter as BuyBonusPresenter
        }
        override fun providePresenter(delegateTarget: BuyBonusActivity): MvpPresenter<*> {
            return BuyBonusPresenter()
        }
    }
}
