/*
 * A view interface with no methods; any command added here defaults to OneExecutionStateStrategy.
 */
package uz.orzon.ui.category.sub_category

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface SubCategoryListView : MvpView
