/*
 * Tells Moxy how to fill the activity's only presenter field: providePresenter asks
 * RecipeActivity.providerPresenter for a new RecipePresenter, and bind stores it into
 * target.presenter.
 */
package uz.orzon.ui.recipe.detail

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RecipeActivity$$PresentersBinder` : moxy.PresenterBinder<RecipeActivity>() {

    inner class PresenterBinder : PresenterField<RecipeActivity>(
            "presenter",
            null,
            RecipePresenter::class.java)
    {

        override fun bind(target: RecipeActivity, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes any presenter other than a RecipePresenter.
            target.presenter = presenter as RecipePresenter
        }

        override fun providePresenter(target: RecipeActivity): MvpPresenter<*> = target.providerPresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in RecipeActivity>> = listOf(PresenterBinder())
}
