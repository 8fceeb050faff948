package uz.orzon.ui.main

import moxy.viewstate.MvpViewState

/**
 * Moxy view state for MainView; it adds no commands of its own to replay.
 */
class `MainView$$State` : MvpViewState<MainView>(), MainView
