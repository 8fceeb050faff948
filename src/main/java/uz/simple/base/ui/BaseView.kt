/*
 * Base Moxy view whose commands run once and are not replayed on reattach.
 */
package uz.simple.base.ui

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface BaseView : MvpView
