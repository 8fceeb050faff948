/*
 * The view state for SubCategoryListView, which declares no commands to queue.
 */
package uz.orzon.ui.category.sub_category

import moxy.viewstate.MvpViewState

class `SubCategoryListView$$State` :
    MvpViewState<SubCategoryListView>(),
    SubCategoryListView
