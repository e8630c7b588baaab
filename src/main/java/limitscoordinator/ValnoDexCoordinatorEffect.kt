package limitscoordinator

import app.dialog.state.ViewStateMarker
import app.wallet4.AtmLimitState

/** What the ATM-limits coordinator asks its activity to do. */
sealed interface ValnoDexCoordinatorEffect : ViewStateMarker

/** End the flow, handing back [atmLimitState] when the limits screen reported one. */
data class FinishEffect(val atmLimitState: AtmLimitState?) : ValnoDexCoordinatorEffect

/** Close the whole flow without a limit state. */
data object CloseEffect : ValnoDexCoordinatorEffect
