/*
 * Callbacks the presenter issues while an add-to-cart request runs.
 */
package uz.orzon.ui.favourite

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The one-execution strategy delivers each call once, holding it only until a view is attached.
 */
@StateStrategyType(value = OneExecutionStateStrategy::class)
interface FavouriteListView : MvpView {
    fun onAddToCartLoading()

    fun onAddToCartError(throwable: Throwable)

    fun onAddToCartSuccess()
}
