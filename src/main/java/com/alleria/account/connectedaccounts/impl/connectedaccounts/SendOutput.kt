/*
 * Connected-accounts effect that wraps a ConnectedAccountsOutput for the screen to emit.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

data class SendOutput(
    val output: ConnectedAccountsOutput,
) : ConnectedAccountsEffect
