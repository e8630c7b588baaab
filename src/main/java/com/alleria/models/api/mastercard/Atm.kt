/*
 * Parcelable value describing an ATM: name, address, coordinates, availability and accessibility
 * flags, plus an optional surcharge network and type.
 */
package com.alleria.models.api.mastercard

import android.os.Parcelable
import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize
import surcharge.SurchargeType

@Parcelize
data class Atm(
    val name: String,
    val address: Address,
    val latitude: Double,
    val longitude: Double,
    val isAlwaysAvailable: Boolean,
    val isHandicapAccessible: Boolean,
    val feeNetwork: SurchargeType?,
    val type: String?,
) : Parcelable
