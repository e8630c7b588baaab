/*
 * Parcelable input for the ValsaVex coordinator; the defaults mean a flow that is not an add-card
 * flow and has no EBT card account.
 */
package com.alleria.wallet.valsavex.api.coordinator

import app.dialog.state.ParcelableState
import com.alleria.models.api.valsavex.EbtCardAccount
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValsaVexCoordinatorInput(
    val isAddCardFlow: Boolean = false,
    val ebtCardAccount: EbtCardAccount? = null,
) : ParcelableState
