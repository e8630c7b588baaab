/*
 * Parcelable launch input for the coordinator: a simplified-flow flag and an optional address,
 * which default to false and null.
 */
package com.alleria.account.updateaddress.impl.coordinator

import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
public data class UpdateAddressCoordinatorInput(
    val isSimplifiedFlow: Boolean = false,
    val address: Address? = null,
) : ParcelableState
