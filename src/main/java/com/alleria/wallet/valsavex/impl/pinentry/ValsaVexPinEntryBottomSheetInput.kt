/*
 * Parcelable sheet input: the fragment tracks analyticsEvent when the view is created and picks
 * the submit action from reason.
 */
package com.alleria.wallet.valsavex.impl.pinentry

import androidx.annotation.StringRes

import app.dialog.state.ParcelableState

abstract class ValsaVexPinEntryBottomSheetInput(
    open val sessionToken: String,
    @StringRes val titleRes: Int,
    @StringRes val messageRes: Int,
    val reason: ValsaVexPinEntryReason,
    val analyticsEvent: String,
    val pinSuccessEvent: String
) : ParcelableState
