/*
 * Parcelable dialog state holding the EBT card account, the tour flag, an optional session token
 * and an optional pending transfer.
 */
package com.alleria.wallet.valsavex.impl.landing

import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.valsavex.EbtTransferRequestData
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
data class ValsaVexLandingStateHolder(
    val ebtCardAccount: EbtCardAccount,
    val isCheckingBalanceFromTour: Boolean,
    val sessionToken: String?,
    val pendingTransfer: EbtTransferRequestData?
) : DialogType
