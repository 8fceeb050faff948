/*
 * Tells Moxy that the activity has one presenter field and how to create it and assign it. When
 * Moxy needs a new presenter, providePresenter calls the activity's providerPresenter, so the list
 * is built from the recipe. bind then casts the presenter and assigns it to the activity's
 * lateinit field.
 */
package uz.orzon.ui.recipe.recipe_products

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RecipeProductListActivity$$PresentersBinder` : moxy.PresenterBinder<RecipeProductListActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<in RecipeProductListActivity>> {
        val list = ArrayList<PresenterField<in RecipeProductListActivity>>(1)
        // Injected presenter
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder :
        PresenterField<RecipeProductListActivity>("presenter", null, RecipeProductListPresenter::class.java) {
        override fun bind(target: RecipeProductListActivity, presenter: MvpPresenter<*>) {
            // The cast holds because the field is declared with RecipeProductListPresenter as its
            // class.
            target.presenter = presenter as RecipeProductListPresenter
        }

        override fun providePresenter(delegateTarget: RecipeProductListActivity): MvpPresenter<*>
        = delegateTarget.providerPresenter()
    }
}
