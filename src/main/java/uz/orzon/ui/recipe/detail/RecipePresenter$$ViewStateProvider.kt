/*
 * Gives Moxy a new RecipeView$$State to hold RecipePresenter's view commands.
 */
package uz.orzon.ui.recipe.detail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RecipePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `RecipeView$$State`()
}
