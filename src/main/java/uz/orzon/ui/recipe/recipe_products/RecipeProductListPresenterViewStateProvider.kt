/*
 * Lets Moxy create RecipeProductListView$$State as the view state that the presenter's viewState
 * calls go through.
 */
package uz.orzon.ui.recipe.recipe_products

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RecipeProductListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RecipeProductListView$$State`()
    }
}
