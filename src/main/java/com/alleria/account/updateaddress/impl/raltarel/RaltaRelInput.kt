/*
 * Parcelable input for the RaltaRel screen: a header resource, an optional message resource, the
 * RaltaRel address, the address the user entered, and a code-validation flag.
 */
package com.alleria.account.updateaddress.impl.raltarel

import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
public data class RaltaRelInput(
    val viewHeaderRes: Int,
    val messageRes: Int?,
    val raltaRel: Address,
    val userEnteredAddress: Address,
    val useCodeValidation: Boolean,
) : ParcelableState
