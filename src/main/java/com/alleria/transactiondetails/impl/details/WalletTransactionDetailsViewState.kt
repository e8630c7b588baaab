/*
 * Immutable snapshot the details screen renders: preformatted strings for amount, type and
 * timestamps, the raw transaction, optional reward and disbursement data, map flags with the
 * merchant coordinates, and dark-mode and loading flags.
 */
package com.alleria.transactiondetails.impl.details

import com.alleria.models.api.wallet.Transaction
import com.google.android.gms.maps.model.LatLng

import app.dialog.state.ViewState

data class WalletTransactionDetailsViewState(
    val formattedAmount: String,
    val description: String,
    val formattedType: String,
    val timestamp: String,
    val postedTimestamp: String? = null,
    val transaction: Transaction,
    val tagType: String? = null,
    val rewardStatus: StatusLabel? = null,
    val rewardAmount: String? = null,
    val disbursementAdjustments: DisbursementAdjustmentsValues? = null,
    val paymentType: String?,
    val loadMap: Boolean,
    val showMapViewUnavailable: Boolean,
    val merchantLatLng: LatLng,
    val isDarkModeEnabled: Boolean,
    val isLoading: Boolean,
) : ViewState
