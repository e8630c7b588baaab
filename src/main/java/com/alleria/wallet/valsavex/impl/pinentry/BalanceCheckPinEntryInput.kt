/*
 * Configures the PIN entry bottom sheet for a balance check: the superclass gets the session
 * token, fixed title and description resources, the BalanceCheck reason and two analytics event
 * names, while accountRef and cardId ride alongside.
 */
package com.alleria.wallet.valsavex.impl.pinentry

import com.alleria.wallet.valsavex.impl.R
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates Parcelable code from the three constructor properties, letting this input
 * travel in a Bundle.
 */
@Parcelize
data class BalanceCheckPinEntryInput(
    override val sessionToken: String,
    val accountRef: String,
    val cardId: String,
) : ValsaVexPinEntryBottomSheetInput(
    sessionToken = sessionToken,
    titleRes = R.string.ebt_cash_balance_check_pin_title,
    messageRes = R.string.ebt_cash_balance_check_pin_description,
    reason = ValsaVexPinEntryReason.BalanceCheck,
    analyticsEvent = "valsaVex:landing|balanceCheckPIN:pageview",
    pinSuccessEvent = "valsaVex:landing|balanceCheckPIN:submit.success",
) {
    /**
     * Overridden so logs name the balance-check variant; this string masks the session token
     * and identifiers.
     */
    override fun toString(): String =
        "BalanceCheck(sessionToken=***, accountRef=***, cardId=***)"
}
