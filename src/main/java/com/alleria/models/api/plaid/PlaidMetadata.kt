/*
 * Parcelable bundle of a link session id, its institution, and a list of accounts.
 */
package com.alleria.models.api.plaid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaidMetadata(
  val linkSessionId: String,
  val institution: PlaidInstitution,
  val accounts: ArrayList<PlaidAccount>,
) : Parcelable
