package com.alleria.wallet.onboarding.api.signup.kyc

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import creators.ParcelCreator
import kycstate.KycStatusViewState

/**
 * Pending-review state; daysUntil fills the subtitle and defaults to "1-3".
 */
data class `KycStatusViewState$NeedsReview`(
  override val drawable: Int = R.drawable.ic_issue,
  override val titleRes: Int = R.string.kyc_under_review_heading,
  override val subtitleRes: Int = R.string.kyc_under_review_body,
  override val buttonLabelRes: Int = R.string.common_continue,
  override val showClose: Boolean = false,
  override val showButton: Boolean = true,
  val daysUntil: String = "1-3",
  val mixpanelContinueEvent: String = "onboardingV2:kyc|pending:continue.tap"
) : KycStatusViewState() {

  companion object {
    // Shared creator; the index selects this state type.
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<`KycStatusViewState$NeedsReview`> = ParcelCreator(11)
  }

  override fun describeContents() = 0

  /**
   * subtitleRes is expected to hold one format argument, filled with daysUntil; a custom
   * subtitleRes without a placeholder simply ignores it.
   */
  override fun subtitleText(context: Context): String {
    return context.getString(subtitleRes, daysUntil)
  }

  // Printed under the short state name.
  override fun toString(): String =
    "NeedsReview(drawable=$drawable, titleRes=$titleRes, subtitleRes=$subtitleRes, " +
      "buttonLabelRes=$buttonLabelRes, showClose=$showClose, showButton=$showButton, " +
      "daysUntil=$daysUntil, mixpanelContinueEvent=$mixpanelContinueEvent)"

  /**
   * Order must match what ParcelCreator(11) reads back; both strings come last, after the int
   * fields.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(drawable)
      dest.writeInt(titleRes)
      dest.writeInt(subtitleRes)
      dest.writeInt(buttonLabelRes)
      dest.writeInt(if (showClose) 1 else 0)
      dest.writeInt(if (showButton) 1 else 0)
      dest.writeString(daysUntil)
      dest.writeString(mixpanelContinueEvent)
  }
  }
