package uz.orzon.ui.main

import uz.simple.base.ui.BaseView

/**
 * Declares no commands beyond BaseView, so MainActivity receives only the base ones.
 */
interface MainView : BaseView {
}
