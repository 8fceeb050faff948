/*
 * A presenter with no logic of its own; @InjectViewState wires its view state.
 */
package uz.orzon.ui.category.sub_category

import moxy.InjectViewState

import uz.simple.base.ui.BasePresenter

@InjectViewState
class SubCategoryListPresenter : BasePresenter<SubCategoryListView>() {

}
