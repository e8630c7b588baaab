/*
 * Parcelable dialog type holding one optional email, null when not supplied.
 */
package com.alleria.account.updateemail.impl.coordinator

import app.dialog.state.DialogType
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateAddressCoordinatorStateHolder(

    val email: String? = null

) : DialogType
