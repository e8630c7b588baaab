/*
 * Arguments that open the confirmation screen: the card's last four, the amount in cents, and an
 * optional pending transfer request.
 */
package com.alleria.wallet.valsavex.impl.transfer.confirmation

import com.alleria.models.api.valsavex.EbtTransferRequestData
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class ValsaVexTransferConfirmationInput(
    val cardLastFour: String,
    val amountInCents: Int,
    val pendingTransfer: EbtTransferRequestData?,
) : ParcelableState
