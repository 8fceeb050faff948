/*
 * Connects BuyConfirmActivity's presenter field to Moxy with a single PresenterField for
 * BuyConfirmPresenter. Its providePresenter delegates to the activity's providerPresenter, and
 * bind assigns the created or restored presenter back to the activity's field.
 */
package uz.orzon.ui.buy.confirm

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `BuyConfirmActivity$$PresentersBinder` : moxy.PresenterBinder<BuyConfirmActivity>() {

    override fun getPresenterFields(): List<PresenterField<in BuyConfirmActivity>> {
        val presenters: MutableList<PresenterField<in BuyConfirmActivity>> = ArrayList(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<BuyConfirmActivity>(
        "presenter", null,
        BuyConfirmPresenter::class.java
    ) {

        override fun bind(target: BuyConfirmActivity, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with BuyConfirmPresenter::class.java.
            target.presenter = presenter as BuyConfirmPresenter
        }

        override fun providePresenter(target: BuyConfirmActivity): MvpPresenter<*> {
            return target.providerPresenter()
        }

    }
}
