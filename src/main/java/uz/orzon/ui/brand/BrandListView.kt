/*
 * Callbacks the presenter sends for the loading, error and success stages of the brand fetch.
 */
package uz.orzon.ui.brand

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Each command reaches a view once and is then dropped, so it is not replayed when a view
 * reattaches.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface BrandListView : MvpView {

    fun onLoadingBrandList()
    fun onErrorBrandList(throwable: Throwable)
    fun onSuccessBrandList()
}
