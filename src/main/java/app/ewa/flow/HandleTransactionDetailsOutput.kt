package app.ewa.flow

import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsOutput

/**
 * A coordinator effect that forwards the output from the TransactionDetail feature.
 */
internal data class HandleTransactionDetailsOutput(
    val output: EwaTransactionDetailsOutput?,
) : BlockerEffect
