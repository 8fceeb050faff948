/*
 * Moxy presenter binder for LoginActivity that reports one field, "presenter", with no tag. For
 * that field it creates a new LoginPresenter, then casts it and assigns it to
 * LoginActivity.presenter.
 */
package uz.orzon.ui.auth.login

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LoginActivity$$PresentersBinder`: moxy.PresenterBinder<LoginActivity>() {

    override fun getPresenterFields(): MutableList<PresenterField<in LoginActivity>> {
        val presenters = ArrayList<PresenterField<in LoginActivity>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<LoginActivity>("presenter", null, LoginPresenter::class.java) {
        override fun bind(target: LoginActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as LoginPresenter
        }

        /**
         * Builds a fresh LoginPresenter whenever Moxy asks for one.
         */
        override fun providePresenter(activity: LoginActivity): MvpPresenter<*> {
            return LoginPresenter()
        }
    }

}
