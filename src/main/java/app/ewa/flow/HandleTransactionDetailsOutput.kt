package app.ewa.flow

import content.ContentUpdateEvent

/**
 * A coordinator effect that forwards the output from the TransactionDetail feature.
 */
internal data class HandleTransactionDetailsOutput(
    val output: ContentUpdateEvent?,
) : BlockerEffect
