/*
 * Parcelable holder for card number, expiry, security code and address text fields; every field
 * has a default, so it builds without arguments.
 */
package com.alleria.wallet.card.impl.welravo.entry

import app.dialog.state.DialogType
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardEntryStateHolder(
    val cardNumber: String = "",
    val expirationDate: String = "",
    val securityCode: String = "",
    val address: String = "",
    val city: String = "",
    val state: String = "",
    val zipCode: String = ""
) : DialogType
