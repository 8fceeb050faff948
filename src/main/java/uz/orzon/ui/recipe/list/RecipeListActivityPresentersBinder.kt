/*
 * Tells Moxy which RecipeListActivity field holds its presenter and how to build one.
 * getPresenterFields returns a single field entry named presenter with a null tag. bind writes the
 * presenter into the activity's lateinit field, and providePresenter delegates to
 * providerPresenter so the category is set first.
 */
package uz.orzon.ui.recipe.list

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RecipeListActivity$$PresentersBinder` :
    moxy.PresenterBinder<RecipeListActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in RecipeListActivity>> {
        val presenters = ArrayList<PresenterField<in RecipeListActivity>>(1)

        presenters.add(PresenterBinder())

        return presenters
    }


    inner class PresenterBinder : PresenterField<RecipeListActivity>(
        "presenter",
        null,
        RecipeListPresenter::class.java) {
        override fun bind(target: RecipeListActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RecipeListPresenter
        }

        override fun providePresenter(delegated: RecipeListActivity): MvpPresenter<*> {
            return delegated.providerPresenter()
        }
    }
}
