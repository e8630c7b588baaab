/*
 * View effect asking the screen to send the given output.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation

data class SendOutputEffect(val output: ValsaVexTransferConfirmationOutput) : ViewEffect {
    override fun toString(): String = "SendOutput(output=$output)"
}
