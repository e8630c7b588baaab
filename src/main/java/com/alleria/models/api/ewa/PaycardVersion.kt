/*
 * Two paycard versions, read by Moshi's standard enum handling and passable through a Parcel.
 */
package com.alleria.models.api.ewa

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = false)
@Parcelize
enum class PaycardVersion : Parcelable {
  V1,
  V2
}
