/*
 * Parcelable pair of a simplified-flow flag and an optional address, with no defaults, so both
 * must be given.
 */
package com.alleria.account.updateaddress.impl.coordinator

import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
public data class UpdateAddressCoordinatorStateHolder(
    val isSimplifiedFlow: Boolean,
    val address: Address?,
) : DialogType
