/*
 * An effect that delivers the screen's result output to its caller.
 */
package app.ui.events

import com.alleria.wallet.withdraw.impl.instanttransfer.InstantTransferUpsellOutput

internal data class SendOutput(
    val output: InstantTransferUpsellOutput,
) : InstantTransferUpsellEffect
