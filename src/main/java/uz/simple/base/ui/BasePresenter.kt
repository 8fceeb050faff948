package uz.simple.base.ui

import moxy.MvpPresenter
import moxy.MvpView

/**
 * Common supertype of the app's presenters; Moxy creates them through their no-arg constructors.
 */
abstract class BasePresenter<V : MvpView> : MvpPresenter<V>()
