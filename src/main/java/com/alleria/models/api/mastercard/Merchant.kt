/*
 * Parcelable value holding a merchant's name, address and coordinates so it can be written to an
 * Android Parcel.
 */
package com.alleria.models.api.mastercard

import android.os.Parcelable
import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize

@Parcelize
data class Merchant(
    val name: String,
    val address: Address,
    val latitude: Double,
    val longitude: Double,
) : Parcelable
