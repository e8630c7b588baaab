package payback

import app.dialog.state.ViewStateMarker
import com.alleria.confettisuccess.api.ConfettiSuccessInput
import com.alleria.ewa.manualpayback.impl.confirmation.ManualPaybackConfirmationInput
import confetti.ConfettiSuccessEffect

/** What the manual payback coordinator's view model asks its activity to do. */
internal sealed interface ManualPaybackCoordinatorEffect : ViewStateMarker

/** Show the confirmation screen for [input]'s outstanding transactions. */
internal data class OpenConfirmationEffect(
    val input: ManualPaybackConfirmationInput,
) : ManualPaybackCoordinatorEffect

/** Show the confetti success screen with [input]. */
internal data class OpenConfettiEffect(
    override val input: ConfettiSuccessInput,
) : ManualPaybackCoordinatorEffect, ConfettiSuccessEffect

/** End the flow. */
internal data object CloseEffect : ManualPaybackCoordinatorEffect
