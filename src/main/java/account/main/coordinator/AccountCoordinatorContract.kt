package account.main.coordinator

import androidx.compose.runtime.Composable
import app.account.profile.AccountScreenState
import app.dialog.state.ViewStateMarker
import app.models.ErrorInfo
import app.passcode3.PasscodeAction
import com.alleria.disputes.api.disputecenter.DisputeCenterOutput
import com.alleria.onboarding.base.api.terms.TermsOutput
import options.Option

/** What the account coordinator's child screens and deep links hand to [AccountCoordinator.dispatchOutput]. */
sealed interface AccountCoordinatorOutput

/** The coordinator fragment's action type. */
typealias AccountCoordinatorAction = AccountCoordinatorOutput

internal data object HandleAccountBlockerOutput : AccountCoordinatorOutput

internal data object HandlePasscodeVerified : AccountCoordinatorOutput

internal data class HandleAccountScreenState(val output: AccountScreenState?) : AccountCoordinatorOutput

internal data class HandlePasscodeAction(val output: PasscodeAction?) : AccountCoordinatorOutput

internal data class HandleTermsOutput(val output: TermsOutput?) : AccountCoordinatorOutput

internal data class HandleDisputeCenterOutput(val output: DisputeCenterOutput?) : AccountCoordinatorOutput

/** The appearance screen's output. */
internal data class HandleOptionSelected(val output: Option?) : AccountCoordinatorOutput

/** Navigation and dialogs the account coordinator fragment carries out. */
sealed interface AccountCoordinatorEffect : ViewStateMarker

internal data object NavigateToValteTec : AccountCoordinatorEffect
internal data object NavigateToAccountMain : AccountCoordinatorEffect
internal data object NavigateToAddWorkplaceForDeepLink : AccountCoordinatorEffect
internal data object PopBackStack : AccountCoordinatorEffect
internal data object NavigateToLegalDocuments : AccountCoordinatorEffect
internal data object NavigateToPasscodeSettings : AccountCoordinatorEffect
internal data object NavigateToDisputeCenter : AccountCoordinatorEffect
internal data object NavigateToVelviNex : AccountCoordinatorEffect
internal data class ShowContactSupport(val showChatOnOpen: Boolean = false) : AccountCoordinatorEffect

/** Events other parts of the app send the account coordinator through the event emitter. */
sealed interface AccountCoordinatorEvent {
    data class DisplayError(val error: ErrorInfo) : AccountCoordinatorEvent
    data object ShowContactSupportBottomSheet : AccountCoordinatorEvent
}

/** The coordinator draws nothing over its children. */
internal val EmptyOverlayContent: @Composable () -> Unit = {}
