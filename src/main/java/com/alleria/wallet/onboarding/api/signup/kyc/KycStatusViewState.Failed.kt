package com.alleria.wallet.onboarding.api.signup.kyc

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import creators.ParcelCreator
import kycstate.KycStatusViewState

/**
 * Failure state; reason has no default and must always be supplied.
 */
data class `KycStatusViewState$Failed`(
  override val drawable: Int = R.drawable.ic_warning,
  override val titleRes: Int = R.string.kyc_failure_heading,
  override val subtitleRes: Int = R.string.kyc_failure_body,
  override val subtitle2Res: Int = 0,
  override val buttonLabelRes: Int = R.string.common_okay,
  override val showClose: Boolean = true,
  val reason: String
) : KycStatusViewState(subtitle2Res = subtitle2Res) {

  companion object {
    // Shared creator; the index selects this state type.
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<`KycStatusViewState$Failed`> = ParcelCreator(10)
  }

  override fun describeContents() = 0

  /**
   * Shows the raw reason string instead of looking up subtitle2Res.
   */
  override fun subtitle2Text(context: Context): String {
    return reason
  }

  // Printed under the short state name.
  override fun toString(): String =
    "Failed(drawable=$drawable, titleRes=$titleRes, subtitleRes=$subtitleRes, " +
      "subtitle2Res=$subtitle2Res, buttonLabelRes=$buttonLabelRes, showClose=$showClose, reason=$reason)"

  /**
   * Order must match what ParcelCreator(10) reads back. Unlike the other fields, reason is written
   * as a string.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(drawable)
      dest.writeInt(titleRes)
      dest.writeInt(subtitleRes)
      // Written even when it is 0, its default.
      dest.writeInt(subtitle2Res)
      dest.writeInt(buttonLabelRes)
      dest.writeInt(if (showClose) 1 else 0)
      dest.writeString(reason)
  }
  }
