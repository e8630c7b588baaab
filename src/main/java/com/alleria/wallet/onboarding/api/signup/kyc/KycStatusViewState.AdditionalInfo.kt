package com.alleria.wallet.onboarding.api.signup.kyc

import android.os.Parcel
import android.os.Parcelable
import creators.ParcelCreator
import kycstate.KycStatusViewState

/**
 * Screen state asking for more identity details. Only the two tertiary fields are passed up to
 * KycStatusViewState; both default to null.
 */
data class `KycStatusViewState$AdditionalInfo`(
  override val drawable: Int = R.drawable.ic_magnifying_glass,
  override val titleRes: Int = R.string.IDInfo_heading,
  override val subtitleRes: Int = R.string.IDInfo_body,
  override val tertiaryLabelRes: Int? = null,
  override val tertiaryButtonRes: Int? = null,
  override val buttonLabelRes: Int = R.string.common_continue,
  override val showClose: Boolean = false,
  override val showButton: Boolean = true
) : KycStatusViewState(tertiaryLabelRes = tertiaryLabelRes, tertiaryButtonRes = tertiaryButtonRes) {

  companion object {
    // Shared creator; the index selects this state type.
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<`KycStatusViewState$AdditionalInfo`> = ParcelCreator(9)
  }

  override fun describeContents() = 0

  // Printed under the short state name.
  override fun toString(): String =
    "AdditionalInfo(drawable=$drawable, titleRes=$titleRes, subtitleRes=$subtitleRes, " +
      "tertiaryLabelRes=$tertiaryLabelRes, tertiaryButtonRes=$tertiaryButtonRes, " +
      "buttonLabelRes=$buttonLabelRes, showClose=$showClose, showButton=$showButton)"

  /**
   * Field order here must match what ParcelCreator(9) reads back; reordering or adding a field
   * breaks restoring saved states.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(drawable)
      dest.writeInt(titleRes)
      dest.writeInt(subtitleRes)
      // Optional values: presence flag, then the value
      if (tertiaryLabelRes == null) {
          dest.writeInt(0)
      } else {
          dest.writeInt(1)
          dest.writeInt(tertiaryLabelRes)
      }
      if (tertiaryButtonRes == null) {
          dest.writeInt(0)
      } else {
          dest.writeInt(1)
          dest.writeInt(tertiaryButtonRes)
      }
      dest.writeInt(buttonLabelRes)
      // Booleans travel as ints, 1 for true and 0 for false.
      dest.writeInt(if (showClose) 1 else 0)
      dest.writeInt(if (showButton) 1 else 0)
  }
  }
