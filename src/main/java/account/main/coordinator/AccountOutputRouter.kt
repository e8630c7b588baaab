/*
 * Turns one view-controller event into the matching AccountCoordinator action. Each router wraps a
 * single event and does its work when route is called; it keeps no other state. A close request,
 * and the one exit output of each child screen, become navigation effects sent through the
 * coordinator. Main-screen, appearance, deep-link and edit-profile events go to their own
 * coordinator handlers. Any other child-screen output goes to handleUnexpectedOutput.
 */
package account.main.coordinator

import com.alleria.account.core.impl.legaldocuments.LegalDocumentsOutput
import com.alleria.account.core.impl.passcodesettings.PasscodeSettingsOutput
import com.alleria.account.core.impl.profile.EditProfileOutput
import com.alleria.account.core.impl.workplaces.WorkplacesOutput
import com.alleria.disputes.api.disputecenter.DisputeCenterOutput

internal class AccountOutputRouter(
    private val event: AccountCoordinatorEvents.FromViewController,
    private val coordinator: AccountCoordinator
) {

    /**
     * Suspends until the chosen coordinator call returns, so the caller's coroutine sees routing
     * as finished before it continues.
     */
    suspend fun route() {
        when (event) {
            is AccountCoordinatorEvents.FromViewController.FromCloseRequested ->
                coordinator.send(CloseAccountEffect)

            is AccountCoordinatorEvents.FromViewController.FromMainUi ->
                coordinator.handleMainOutput(event.output)

            is AccountCoordinatorEvents.FromViewController.FromWorkplacesUi -> {
                // Only BackClicked leaves the workplaces screen. The same one-exit rule repeats
                // below: BackClicked for edit profile, CloseClicked for passcode settings and
                // legal documents, and Finished for the dispute center.
                if (event.output is WorkplacesOutput.BackClicked) {
                    coordinator.send(NavigateBackEffect)
                } else {
                    coordinator.handleUnexpectedOutput()
                }
            }

            is AccountCoordinatorEvents.FromViewController.FromEditProfileUi -> {
                if (event.output is EditProfileOutput.BackClicked) {
                    coordinator.send(NavigateBackEffect)
                } else {
                    coordinator.handleUnexpectedOutput()
                }
            }

            is AccountCoordinatorEvents.FromViewController.FromPasscodeSettingsUi -> {
                if (event.output is PasscodeSettingsOutput.CloseClicked) {
                    coordinator.send(NavigateBackEffect)
                } else {
                    coordinator.handleUnexpectedOutput()
                }
            }

            is AccountCoordinatorEvents.FromViewController.FromLegalDocumentsUi -> {
                if (event.output is LegalDocumentsOutput.CloseClicked) {
                    coordinator.send(NavigateBackEffect)
                } else {
                    coordinator.handleUnexpectedOutput()
                }
            }

            is AccountCoordinatorEvents.FromViewController.FromDisputeCenterUi -> {
                // Here the exit signal is Finished rather than a click.
                if (event.output is DisputeCenterOutput.Finished) {
                    coordinator.send(NavigateBackEffect)
                } else {
                    coordinator.handleUnexpectedOutput()
                }
            }

            is AccountCoordinatorEvents.FromViewController.FromAppearanceAction ->
                coordinator.handleAppearanceOutput(event.selectedThemeMode)

            is AccountCoordinatorEvents.FromViewController.FromHandleDeepLink ->
                coordinator.handleDeepLinkOutput(event)

            is AccountCoordinatorEvents.FromViewController.FromEditProfileClicked -> coordinator.onEditProfileRequested()
        }
    }
}
