/*
 * Gives Moxy a new RecipeListView$$State to serve as RecipeListPresenter's viewState.
 */
package uz.orzon.ui.recipe.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RecipeListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RecipeListView$$State`()
    }
}
