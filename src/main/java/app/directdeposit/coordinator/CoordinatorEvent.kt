package app.directdeposit.coordinator

import app.directdeposit.achcopy.AchCopyOutput
import com.alleria.garrevo.api.GarreVoPadOutput
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.wallet.directdeposit.impl.percentselection.PercentSelectionOutput
import com.alleria.wallet.directdeposit.impl.primer.DirectDepositPrimerOutput
import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareOutput

/** An event of the direct deposit flow, routed by CoordinatorEventHandler. */
sealed interface CoordinatorEvent

/** The ACH copy screen's output. */
data class InitialStateEvent(val output: AchCopyOutput?) : CoordinatorEvent

/** The share screen's output. */
data class ContinueEvent(val output: DirectDepositShareOutput?) : CoordinatorEvent

/** The percent selection's output. */
data class SubmitEvent(val output: PercentSelectionOutput?) : CoordinatorEvent

/** The monetary input pad's output. */
data class ReviewEvent(val output: GarreVoPadOutput?) : CoordinatorEvent

/** The primer's output. */
internal data class PrimerOutputEvent(val output: DirectDepositPrimerOutput?) : CoordinatorEvent

/** The generic screen's output. */
data class GenericOutputEvent(val output: GenericSimpleOutput?) : CoordinatorEvent

/**
 * The account is known: [isLocationless] when the user has no workplace, [accountSelectable] when
 * the employer is still to be chosen, [submissionOnly] when only the form is to be submitted.
 */
data class StatusEvent(
    val isLocationless: Boolean,
    val accountSelectable: Boolean = false,
    val submissionOnly: Boolean = false,
) : CoordinatorEvent

/** The flow starts: picks its first screen. */
data object ActiveChangeAction : CoordinatorEvent
