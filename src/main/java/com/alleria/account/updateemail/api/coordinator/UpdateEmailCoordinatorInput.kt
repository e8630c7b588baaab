/*
 * Parcelable coordinator input state holding one optional email, null when omitted.
 */
package com.alleria.account.updateemail.api.coordinator

import app.dialog.state.ParcelableState
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateEmailCoordinatorInput(
    val email: String? = null,
) : ParcelableState
