/*
 * Effect asking the host to deliver a confirmation output upward.
 */
package com.alleria.wallet.savings.impl.adjust

internal data class SendOutput(val output: SavingsConfirmationOutput) : SavingsAdjustEffect
