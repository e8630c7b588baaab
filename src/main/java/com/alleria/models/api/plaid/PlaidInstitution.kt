/*
 * Parcelable pair of an optional institution name and identifier.
 */
package com.alleria.models.api.plaid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaidInstitution(
  val name: String?,
  val institutionId: String?
) : Parcelable
