package app.directdeposit.coordinator

import app.dialog.state.ViewStateMarker

/** What the direct deposit coordinator asks its activity to do. */
sealed interface DirectDepositCoordinatorEffect : ViewStateMarker

/** Effects that open, close or leave a screen of the flow. */
sealed interface NavigationAction : DirectDepositCoordinatorEffect

/** Effects that hand new values to a screen already shown. */
sealed interface UpdateData : DirectDepositCoordinatorEffect

/** Goes back one screen. */
data object BackEvent : NavigationAction

/** Opens the primer, the screen that tells what the flow does, with a back button when [showBack]. */
data class ShowPrimer(val showBack: Boolean) : NavigationAction

/** Leaves the primer for the signature screen. */
data object ContinueFromPrimerEvent : NavigationAction

/** Opens the share screen (the signed form) once the signature is taken. */
data class ShowSignatureResult(
    val buttonResId: Int,
    val isMinor: Boolean,
    val isNoLocationFlow: Boolean,
    val hasPayrollIntegration: Boolean,
    val isSimplifiedFlowForSubmissionOnly: Boolean,
    val shouldSkipEmailEntry: Boolean,
) : NavigationAction

/** Opens the deposit percent selection with [percent] selected. */
data class ShowPercentSelection(val percent: Int?) : NavigationAction

/** Opens the monetary input pad for a specific deposit amount. */
data object EnterSpecificAmountAction : NavigationAction

/** Goes back to the share screen, removing the screens above it. */
data object PopToShareScreen : NavigationAction

/** The flow hit an error it cannot go on from: the activity shows the error dialog. */
data object ResetAction : DirectDepositCoordinatorEffect
