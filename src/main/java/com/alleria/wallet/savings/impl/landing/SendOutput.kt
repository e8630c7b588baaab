package com.alleria.wallet.savings.impl.landing

/**
 * Sends [output] out of the landing screen.
 */
data class SendOutput(val output: SavingsLandingOutput) : LandingUiEvent
