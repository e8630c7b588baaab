package com.alleria.wallet.onboarding.api.signup.kyc

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import creators.ParcelCreator
import kycstate.KycStatusViewState

/**
 * Age-limit state; minAge and minAgeWithSuffix have no defaults and must be passed by the caller.
 */
data class `KycStatusViewState$UnderAge`(
  override val drawable: Int = R.drawable.ic_alert_18,
  override val titleRes: Int = R.string.kyc_under_16_heading,
  override val subtitleRes: Int = R.string.kyc_under_16_body,
  override val buttonLabelRes: Int = R.string.common_okay,
  override val showClose: Boolean = false,
  override val showButton: Boolean = true,
  val minAge: String,
  val minAgeWithSuffix: String,
  val mixpanelCloseEvent: String = "onboardingV2:kyc|under18:close.tap",
  val mixpanelContinueEvent: String = "onboardingV2:kyc|under18:contactSupport.tap"
) : KycStatusViewState() {

  companion object {
    // Shared creator; the index selects this state type.
    @Suppress("unused")
    @JvmField
    val CREATOR: Parcelable.Creator<`KycStatusViewState$UnderAge`> = ParcelCreator(13)
  }

  override fun describeContents() = 0

  /**
   * The subtitle takes minAgeWithSuffix while the title takes plain minAge, so the two strings are
   * expected to differ in form.
   */
  override fun subtitleText(context: Context): String {
    return context.getString(subtitleRes, minAgeWithSuffix)
  }

  /**
   * titleRes needs a placeholder for minAge; otherwise the heading shows no age.
   */
  override fun titleText(context: Context): String {
    return context.getString(titleRes, minAge)
  }

  // Printed under the short state name.
  override fun toString(): String =
    "UnderAge(drawable=$drawable, titleRes=$titleRes, subtitleRes=$subtitleRes, " +
      "buttonLabelRes=$buttonLabelRes, showClose=$showClose, showButton=$showButton, " +
      "minAge=$minAge, minAgeWithSuffix=$minAgeWithSuffix, mixpanelCloseEvent=$mixpanelCloseEvent, " +
      "mixpanelContinueEvent=$mixpanelContinueEvent)"

  /**
   * Order must match what ParcelCreator(13) reads back: six ints, then four strings in this exact
   * order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeInt(drawable)
      dest.writeInt(titleRes)
      dest.writeInt(subtitleRes)
      dest.writeInt(buttonLabelRes)
      dest.writeInt(if (showClose) 1 else 0)
      dest.writeInt(if (showButton) 1 else 0)
      // Both age values travel as strings, so their text is restored exactly as it was given.
      dest.writeString(minAge)
      dest.writeString(minAgeWithSuffix)
      dest.writeString(mixpanelCloseEvent)
      dest.writeString(mixpanelContinueEvent)
  }
  }
