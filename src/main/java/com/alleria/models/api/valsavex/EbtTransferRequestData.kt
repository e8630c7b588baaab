/*
 * Carries one transfer request's amount, references and raw status strings, and turns those
 * strings into a TransferStatus.
 */
package com.alleria.models.api.valsavex

import android.os.Parcelable
import app.ebt.session.TransferStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class EbtTransferRequestData(
    val id: String,
    val correlationId: String,
    val amountInCents: Int,
    val paymentRef: String,
    val status: String,
    val state: String
): Parcelable {
    /**
     * state is checked before status, so DEPOSIT_INITIATED wins even when status is FAILED; any
     * other status, including an unknown one, maps to SUCCESS.
     */
    fun mapTransferStatus(): TransferStatus = when {
        state == "DEPOSIT_INITIATED" -> TransferStatus.INITIATED
        status == "PENDING" -> TransferStatus.PENDING
        status == "FAILED" -> TransferStatus.FAILED
        else -> TransferStatus.SUCCESS
    }
}
