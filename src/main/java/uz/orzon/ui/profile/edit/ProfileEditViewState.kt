/*
 * Moxy view state for the profile edit screen: presenters call these methods instead of the view,
 * and each call is wrapped in a command object that is queued, run on every attached view, then
 * dequeued. Every command uses the one-execution strategy, so a call made while no view is
 * attached stays queued and is replayed once to the next view that attaches, after which it is
 * dropped. Each command class keeps the arguments of its call, such as the throwable, so a replay
 * passes the same values.
 */
package uz.orzon.ui.profile.edit

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Moxy resolves this class by its generated name
class `ProfileEditView$$State` : MvpViewState<ProfileEditView>(), ProfileEditView {
    override fun onLoadingProfile() {
        val command: OnLoadingProfileCommand = OnLoadingProfileCommand()
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, which is what leaves the command in the queue for a
        // view that attaches later.
        if (hasNotView()) return
        for (view in this.views) {
            view.onLoadingProfile()
        }
        // Dequeuing only after all current views have run the call keeps it from being replayed to
        // views that attach afterwards.
        viewCommands.afterApply(command)
    }

    /**
     * Used when a queued call is replayed to a view that attached later; it repeats the direct
     * call made in onLoadingProfile.
     */
    inner class OnLoadingProfileCommand : ViewCommand<ProfileEditView>("onLoadingProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileEditView) {
            view.onLoadingProfile()
        }
    }

    override fun onErrorProfile(e: Throwable) {
        // The throwable is stored in the command so a replay to a late view reports the same
        // error.
        val command: OnErrorProfileCommand = OnErrorProfileCommand(e)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in this.views) {
            view.onErrorProfile(e)
        }
        viewCommands.afterApply(command)
    }

    inner class OnErrorProfileCommand(val throwable: Throwable) : ViewCommand<ProfileEditView>("onErrorProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileEditView) {
            view.onErrorProfile(throwable)
        }
    }

    override fun onSuccessProfile() {
        val command: OnSuccessProfileCommand = OnSuccessProfileCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in this.views) {
            view.onSuccessProfile()
        }
        viewCommands.afterApply(command)
    }

    inner class OnSuccessProfileCommand : ViewCommand<ProfileEditView>("onSuccessProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileEditView) {
            view.onSuccessProfile()
        }
    }

    override fun onLoadingEditProfile() {
        val command: OnLoadingEditProfileCommand = OnLoadingEditProfileCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in this.views) {
            view.onLoadingEditProfile()
        }
        viewCommands.afterApply(command)
    }

    inner class OnLoadingEditProfileCommand : ViewCommand<ProfileEditView>("onLoadingEditProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileEditView) {
            view.onLoadingEditProfile()
        }
    }

    override fun onErrorEditProfile(e: Throwable) {
        val command: OnErrorEditProfileCommand = OnErrorEditProfileCommand(e)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in this.views) {
            view.onErrorEditProfile(e)
        }
        viewCommands.afterApply(command)
    }

    inner class OnErrorEditProfileCommand(val throwable: Throwable) : ViewCommand<ProfileEditView>("onErrorEditProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileEditView) {
            view.onErrorEditProfile(throwable)
        }
    }

    override fun onSuccessEditProfile() {
        val command: OnSuccessEditProfileCommand = OnSuccessEditProfileCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in this.views) {
            view.onSuccessEditProfile()
        }
        viewCommands.afterApply(command)
    }

    inner class OnSuccessEditProfileCommand : ViewCommand<ProfileEditView>("onSuccessEditProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileEditView) {
            view.onSuccessEditProfile()
        }
    }
}
