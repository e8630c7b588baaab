/*
 * Effect wrapping a DirectDepositShareOutput, emitted here for back and close clicks.
 */
package app.directdeposit.share2

import com.alleria.wallet.directdeposit.impl.share.DirectDepositShareOutput

data class SendOutput(
    val output: DirectDepositShareOutput
) : DataEffect
