/*
 * Configures the PIN entry bottom sheet for a transfer: the superclass gets the session token,
 * fixed transfer resources, the Transfer reason and two analytics event names, while paymentRef
 * and transferId ride alongside.
 */
package com.alleria.wallet.valsavex.impl.pinentry

import com.alleria.wallet.valsavex.impl.R
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates Parcelable code from the three constructor properties, letting this input
 * travel in a Bundle.
 */
@Parcelize
data class TransferPinEntryInput(
    override val sessionToken: String,
    val paymentRef: String,
    val transferId: String,
) : ValsaVexPinEntryBottomSheetInput(
    sessionToken = sessionToken,
    titleRes = R.string.ebt_cash_transfer_pin_title,
    messageRes = R.string.ebt_cash_transfer_pin_description,
    reason = ValsaVexPinEntryReason.Transfer,
    analyticsEvent = "valsaVex:transferToWallet|transferPIN:pageview",
    pinSuccessEvent = "valsaVex:transferToWallet|transferPIN:submit.success",
) {
    /**
     * Overridden so logs name the transfer variant; this string masks the session token and
     * identifiers.
     */
    override fun toString(): String =
        "Transfer(sessionToken=***, paymentRef=***, transferId=***)"
}
