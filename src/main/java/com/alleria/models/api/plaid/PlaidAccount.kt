/*
 * Parcelable linked bank account whose helpers classify verificationStatus; its connection
 * back-reference is set only by PlaidConnection's initializer and is not parcelled.
 */
package com.alleria.models.api.plaid

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlaidAccount(
  val name: String?,
  val accountId: String,
  val type: String?,
  val subtype: String?,
  val mask: String?,
  val availableBalance: Int?,
  val currentBalance: Int?,

  /**
   * Null verification statuses are treated as already verified.
   */
  val verificationStatus: String?,
  val achFundingSourceId: Long?,
) : Parcelable {

  /**
   * Reference to the parent [PlaidConnection], assigned when the parent is constructed.
   */
  @IgnoredOnParcel lateinit var connection: PlaidConnection

  /**
   * Checks run in order: a funding source id wins outright, then either pending status, then any
   * verified status including null; for example "pending_manual_verification" with no funding id
   * returns true, while an unlisted status returns false.
   */
  fun isReadyForAch(): Boolean {
    if (achFundingSourceId != null) return true
    if (verificationStatus == "pending_automatic_verification") return true
    if (verificationStatus == "pending_manual_verification") return true
    if (isVerified()) return true

    return false
  }

  fun isManuallyVerified(): Boolean = verificationStatus == "manually_verified"

  fun isVerified(): Boolean = when (verificationStatus) {
    null, "manually_verified", "automatically_verified" -> true
    else -> false
  }
}
