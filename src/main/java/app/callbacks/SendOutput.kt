/*
 * One-shot effects for the confirmation screen; SendOutput wraps an EwaConfirmationOutput such as
 * back, close or a confirmed advance.
 */
package app.callbacks

import app.dialog.state.ViewStateMarker
import com.alleria.ewa.advance.impl.confirmation.EwaConfirmationOutput

internal sealed interface EwaConfirmationEffect : ViewStateMarker {
    data class SendOutput(val output: EwaConfirmationOutput) : EwaConfirmationEffect
}
