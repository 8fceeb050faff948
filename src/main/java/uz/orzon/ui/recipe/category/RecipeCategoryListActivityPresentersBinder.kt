/*
 * Moxy binder that fills the activity's presenter field: it lists one field, named presenter with
 * no tag, creates a new RecipeCategoryListPresenter when Moxy asks for one, and casts and assigns
 * the instance it is given into that field.
 */
package uz.orzon.ui.recipe.category

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy resolves this class by its generated name
class `RecipeCategoryListActivity$$PresentersBinder` : moxy.PresenterBinder<RecipeCategoryListActivity>() {
    override fun getPresenterFields(): List<PresenterField<in RecipeCategoryListActivity>> {
        // Capacity 1 matches the single injected presenter field.
        val list: ArrayList<PresenterField<in RecipeCategoryListActivity>> = ArrayList<PresenterField<in RecipeCategoryListActivity>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder : PresenterField<RecipeCategoryListActivity>("presenter", null, RecipeCategoryListPresenter::class.java) {
        override fun bind(activity: RecipeCategoryListActivity, presenter: MvpPresenter<*>) {
            activity.presenter = presenter as RecipeCategoryListPresenter
        }

        override fun providePresenter(activity: RecipeCategoryListActivity): MvpPresenter<*> {
            return RecipeCategoryListPresenter()
        }
    }
}
