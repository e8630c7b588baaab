/*
 * Action to open the signature screen with the given input.
 */
package app.briradex.coordinator

import com.alleria.signature.api.SignatureInput

data class NavigateToSignature(val input: SignatureInput) : AdvanceAction
