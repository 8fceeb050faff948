/*
 * Creates a new SubCategoryListView$$State each time getViewState is called.
 */
package uz.orzon.ui.category.sub_category

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SubCategoryListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SubCategoryListView$$State`()

}
