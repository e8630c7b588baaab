/*
 * Effect that makes the fragment call sendOutput with this output.
 */
package com.alleria.wallet.directdeposit.impl.emailentry

internal data class SendOutput(
    val output: DirectDepositEmailEntryOutput
) : EmailEntryEvent
