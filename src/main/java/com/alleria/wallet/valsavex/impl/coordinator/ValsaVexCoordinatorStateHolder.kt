/*
 * Holds a parcelable snapshot of the flow's data: add-card mode, the connected card and EBT
 * account, the chosen amount in cents, tour and landing flags, a session token and transfer
 * request data.
 */
package com.alleria.wallet.valsavex.impl.coordinator

import app.dialog.state.DialogType
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.valsavex.ValsaVexCard
import com.alleria.models.api.valsavex.EbtTransferRequestData
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValsaVexCoordinatorStateHolder(
    val isAddCardFlow: Boolean,
    val connectedCard: ValsaVexCard?,
    val ebtCardAccount: EbtCardAccount?,
    val selectedTransferAmountInCents: Int?,
    val hasPendingTransfer: Boolean,
    val isLandingShowing: Boolean,
    val hasSeenTour: Boolean,
    val isCheckingBalanceForTour: Boolean,
    val sessionToken: String?,
    val ebtTransferRequestData: EbtTransferRequestData?
) : DialogType
