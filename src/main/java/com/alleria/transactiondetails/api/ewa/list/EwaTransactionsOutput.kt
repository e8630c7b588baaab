/*
 * Parcelable actions the EWA transaction list can emit: open one transaction's details, go back,
 * or close.
 */
package com.alleria.transactiondetails.api.ewa.list

import com.alleria.models.api.ewa.EwaTransaction
import app.zenlatro.EwaActionMarker
import kotlinx.parcelize.Parcelize

class EwaTransactionsOutput {
    /**
     * Carries the chosen transaction to the details step.
     */
    @Parcelize
    data class NavigateToTransactionDetails(
        val transaction: EwaTransaction,
    ) : EwaActionMarker

    @Parcelize
    data object BackClicked : EwaActionMarker

    @Parcelize
    data object CloseClicked : EwaActionMarker
}
