/*
 * Parcelable value pairing a Location with a selected flag and an icon resource id.
 */
package com.alleria.account.core.impl.main

import android.os.Parcelable
import com.alleria.models.api.location.Location
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class EmployerVO(
    val location: Location,
    val isSelected: Boolean,
    @JvmField val iconResId: Int
) : Parcelable
