/*
 * Tells Moxy how to fill SmsActivity's presenter field: one entry named "presenter" with a null
 * tag, whose presenter is a new SmsPresenter that bind casts and stores in the activity.
 */
package uz.orzon.ui.auth.sms

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SmsActivity$$PresentersBinder` : moxy.PresenterBinder<SmsActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SmsActivity>> {
        val binders = ArrayList<PresenterField<in SmsActivity>>(1)
        binders.add(PresenterBinder())

        return binders
    }

    inner class PresenterBinder : PresenterField<SmsActivity>(
            "presenter",
            null,
            SmsPresenter::class.java
    ) {
        override fun bind(target: SmsActivity, presenter: MvpPresenter<*>) {
           // The cast throws if Moxy passes a presenter of another type.
           target.presenter = presenter as SmsPresenter
        }

        override fun providePresenter(delegateTarget: SmsActivity): MvpPresenter<*> {
           return SmsPresenter()
        }
    }
}
