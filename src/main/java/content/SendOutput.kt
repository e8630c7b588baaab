package content

import com.alleria.ewa.manualpayback.impl.confirmation.ManualPaybackConfirmationOutput

/**
 * Wraps the payback confirmation output so the screen can forward it to its owner.
 */
internal data class SendOutput(val output: ManualPaybackConfirmationOutput) : ContentEvent, ManualPaybackConfirmationEffect
