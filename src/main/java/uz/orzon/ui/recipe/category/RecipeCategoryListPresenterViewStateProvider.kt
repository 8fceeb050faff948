package uz.orzon.ui.recipe.category

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this class by its generated name
class `RecipeCategoryListPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new state object that queues commands for the view.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RecipeCategoryListView$$State`()
    }
}
