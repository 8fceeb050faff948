/*
 * Relays the three ProfileView callbacks from a presenter to every attached view, wrapping each
 * call in a ViewCommand object. Each method builds its command, lets the command queue record it,
 * forwards the call to the views, then lets the queue release it. Under the one-execution
 * strategy, a command issued while no view is attached stays queued and is applied when a view
 * attaches.
 */
package uz.orzon.ui.profile

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Class name follows Moxy's "$$State" naming convention, which Moxy resolves by name
class `ProfileView$$State` : MvpViewState<ProfileView>(), ProfileView {

	override fun onLoadingProfile() {
		val command: ViewCommand<ProfileView> =
			OnLoadingProfileCommand()
		viewCommands.beforeApply(command)
		// With no view attached, returning before afterApply keeps the recorded command queued for
		// the next view that attaches.
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.onLoadingProfile()
		}
		viewCommands.afterApply(command)
	}

	override fun onErrorProfile(throwable: Throwable) {
		val command: ViewCommand<ProfileView> =
			OnErrorProfileCommand(throwable)
		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.onErrorProfile(throwable)
		}
		viewCommands.afterApply(command)
	}

	override fun onSuccessProfile() {
		val command: ViewCommand<ProfileView> =
			OnSuccessProfileCommand()
		viewCommands.beforeApply(command)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.onSuccessProfile()
		}
		viewCommands.afterApply(command)
	}

	inner class OnLoadingProfileCommand :
		ViewCommand<ProfileView>("onLoadingProfile", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ProfileView) {
			view.onLoadingProfile()
		}
	}

	inner class OnErrorProfileCommand(val throwable: Throwable) :
		ViewCommand<ProfileView>("onErrorProfile", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ProfileView) {
			view.onErrorProfile(throwable)
		}
	}

	inner class OnSuccessProfileCommand :
		ViewCommand<ProfileView>("onSuccessProfile", OneExecutionStateStrategy::class.java) {
		override fun apply(view: ProfileView) {
			view.onSuccessProfile()
		}
	}

}
