package com.alleria.wallet.onboarding.api.signup.kyc

import android.os.Parcel
import android.os.Parcelable
import creators.ParcelCreator
import kycstate.KycStatusViewState

/**
 * Same title as NeedsReview but with its own body text and a done button, and no formatted text.
 */
data class `KycStatusViewState$StillProcessing`(
  override val drawable: Int = R.drawable.ic_issue,
  override val titleRes: Int = R.string.kyc_under_review_heading,
  override val subtitleRes: Int = R.string.kyc_still_processing_body,
  override val buttonLabelRes: Int = R.string.common_done,
  override val showClose: Boolean = false,
  override val showButton: Boolean = true
) : KycStatusViewState() {

  companion object {
    // Shared creator; the index selects this state type.
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<`KycStatusViewState$StillProcessing`> = ParcelCreator(12)
  }

  override fun describeContents() = 0

  // Printed under the short state name.
  override fun toString(): String =
    "StillProcessing(drawable=$drawable, titleRes=$titleRes, subtitleRes=$subtitleRes, " +
      "buttonLabelRes=$buttonLabelRes, showClose=$showClose, showButton=$showButton)"

  /**
   * Order must match what ParcelCreator(12) reads back; this state writes six ints and nothing
   * else.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(drawable)
      dest.writeInt(titleRes)
      dest.writeInt(subtitleRes)
      dest.writeInt(buttonLabelRes)
      // Booleans travel as ints, 1 for true and 0 for false.
      dest.writeInt(if (showClose) 1 else 0)
      dest.writeInt(if (showButton) 1 else 0)
  }
  }
