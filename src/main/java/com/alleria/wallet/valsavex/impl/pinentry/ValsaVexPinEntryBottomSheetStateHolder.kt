/*
 * Parcelable DialogType carrying the session token, payment identifiers, display text and success
 * event needed to open the PIN entry sheet.
 */
package com.alleria.wallet.valsavex.impl.pinentry

import androidx.annotation.StringRes

import kotlinx.parcelize.Parcelize

import app.dialog.state.DialogType

/**
 * accountRef, cardId, paymentRef and transferId may be null, unlike the token and reason.
 */
@Parcelize
data class ValsaVexPinEntryBottomSheetStateHolder(
    val sessionToken: String,
    val accountRef: String?,
    val cardId: String?,
    val paymentRef: String?,
    val transferId: String?,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    val reason: ValsaVexPinEntryReason,
    val pinSuccessEvent: String
) : DialogType
