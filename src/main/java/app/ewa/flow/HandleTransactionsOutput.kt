package app.ewa.flow

import app.zenlatro.EwaActionMarker

/** A coordinator event that forwards the output of the EWA transactions list. */
internal data class HandleTransactionsOutput(
    val output: EwaActionMarker?
) : BlockerEffect
