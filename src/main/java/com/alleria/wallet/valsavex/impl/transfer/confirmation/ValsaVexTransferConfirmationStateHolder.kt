/*
 * Parcelable dialog state with the same card, amount and pending-transfer fields as the input,
 * plus a correlation ID string.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation

import com.alleria.models.api.valsavex.EbtTransferRequestData
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
data class ValsaVexTransferConfirmationStateHolder(
    val cardLastFour: String,
    val amountInCents: Int,
    val correlationId: String,
    val pendingTransfer: EbtTransferRequestData?,
) : DialogType
