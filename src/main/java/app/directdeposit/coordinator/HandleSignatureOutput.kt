/*
 * Carries a nullable signature output as a CoordinatorEvent, which the handler passes unchanged to
 * handleSignatureOutput.
 */
package app.directdeposit.coordinator

import com.alleria.signature.api.SignatureOutput

data class HandleSignatureOutput(val output: SignatureOutput?) : CoordinatorEvent
