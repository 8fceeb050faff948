/*
 * Connects the Moxy presenter to CartListFragment. It declares one presenter field named
 * "presenter", creates a new CartListPresenter when Moxy requests one, and assigns the supplied
 * instance into the fragment's lateinit field.
 */
package uz.orzon.ui.cart.fragment

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import uz.orzon.ui.cart.CartListPresenter

class `CartListFragment$$PresentersBinder` : moxy.PresenterBinder<CartListFragment>() {

    override fun getPresenterFields(): List<PresenterField<in CartListFragment>> = arrayListOf<PresenterField<in CartListFragment>>().also { list -> list.add(PresenterBinder()) }

    inner class PresenterBinder : PresenterField<CartListFragment>("presenter",  null, CartListPresenter::class.java) {

        override fun bind(fragment: CartListFragment?, presenter: MvpPresenter<*>?) {
            fragment!!.presenter = presenter as CartListPresenter
        }

        override fun providePresenter(fragment: CartListFragment?): MvpPresenter<*> = CartListPresenter()
    }
}
