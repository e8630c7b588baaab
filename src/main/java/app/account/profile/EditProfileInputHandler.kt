/*
 * Turns one incoming account event into the matching view-model call. Some events forward a screen
 * event through sendEvent, some reload data, and the bottom-sheet ones emit a copy of the current
 * view state. Results from the address and email coordinators are split three ways: reload,
 * ignore, or fall back to handleOutput.
 */
package app.account.profile

import com.alleria.account.core.impl.profile.EditProfileOutput
import com.alleria.account.updateaddress.api.coordinator.UpdateAddressCoordinatorOutput
import com.alleria.account.updateemail.api.coordinator.UpdateEmailCoordinatorOutput

/**
 * Each instance wraps exactly one event, and handle acts on it against the given view model.
 */
internal class EditProfileInputHandler(
    private val input: AccountEvent,
    private val viewModel: EditProfileViewModel,
) {

    suspend fun handle() {
        // The bottom-sheet branches copy viewState.value, so only the sheet fields change. Opening
        // sets the type to UPDATE_EMAIL, while UpdateBottomSheetState hides the sheet but keeps
        // the last type.
        when (input) {
            is BackClickedInput -> viewModel.sendEvent(
                SendOutput(output = EditProfileOutput.BackClicked),
            )
            is FetchDataState -> viewModel.refreshUserDetails(refresh = !input.isFirstLoad)
            is RetryLoad -> viewModel.loadEditProfileState()
            is SaveClickedInput -> viewModel.sendEvent(DismissDialogInput)
            is SendEmailVerification -> viewModel.updateEmail(email = input.emailAddress)
            is ShowUpdateEmailClicked -> viewModel._viewState.emit(
                viewModel.viewState.value.copy(
                    showBottomSheet = true,
                    bottomSheetType = BottomSheetType.UPDATE_EMAIL,
                ),
            )
            is ShowUpdatePhoneClicked -> viewModel.sendEvent(ShowUpdateAddressClicked)
            is HandleUpdateAddressCoordinatorOutput -> {
                // A finished address update dispatches FetchDataState(false), so isFirstLoad is
                // false and refreshUserDetails runs with refresh = true. Cancel does nothing, and
                // null or any other output reaches handleOutput.
                when (input.output) {
                    is UpdateAddressCoordinatorOutput.FinishWithUpdatedAddress -> viewModel.dispatchAction(FetchDataState(false))
                    is UpdateAddressCoordinatorOutput.Cancel -> Unit
                    else -> viewModel.handleOutput()
                }
            }
            is HandleUpdateEmailCoordinatorOutput -> {
                // This follows the address branch: a finished email update reloads with refresh =
                // true, and Cancel is ignored.
                when (input.output) {
                    is UpdateEmailCoordinatorOutput.FinishWithUpdatedEmail ->
                        viewModel.dispatchAction(FetchDataState(false))
                    is UpdateEmailCoordinatorOutput.Cancel -> Unit
                    else -> viewModel.handleOutput()
                }
            }
            is UpdateBottomSheetState -> viewModel._viewState.emit(
                viewModel.viewState.value.copy(showBottomSheet = false),
            )
            is VerifyPhoneRequested -> {
                // An unverified user is sent to email verification first; only verified users get
                // the update-email flow.
                if (!viewModel.viewState.value.isVerified) {
                    viewModel.showVerifyEmail()
                } else {
                    viewModel.sendEvent(ProfileActionType)
                }
            }
        }
    }
}
