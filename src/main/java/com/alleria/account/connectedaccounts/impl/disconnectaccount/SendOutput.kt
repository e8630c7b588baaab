/*
 * Disconnect-screen effect whose output the fragment passes to sendOutput for the coordinator.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount

internal data class SendOutput(
    val output: DisconnectAccountOutput,
) : DisconnectAccountEffect
