/*
 * Wraps a WalletMainUiEvent as a WalletMainEffect to be sent out.
 */
package com.alleria.wallet.core.impl.main

data class SendOutput(val output: WalletMainUiEvent) : WalletMainEffect
