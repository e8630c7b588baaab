package com.alleria.wallet.valsavex.impl.landing

/**
 * Side effect to send an output event to the parent component.
 */
data class SendOutput(
    val output: ValsaVexLandingOutput
) : LandingEffect
