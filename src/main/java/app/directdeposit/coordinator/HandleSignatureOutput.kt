package app.directdeposit.coordinator

import app.signature.SignatureOutput

/**
 * Output is nullable; the handler receives it as is.
 */
data class HandleSignatureOutput(val output: SignatureOutput?) : CoordinatorEvent
