package com.alleria.wallet.onboarding.api.signup.kyc

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.parcel5.MixedParcelCreator

/**
 * What the KYC status screen shows: an icon, a title, a body and its buttons. Each case fills the
 * resources it needs; the texts are resolved against a context.
 */
@Suppress("UNCHECKED_CAST")
sealed class KycStatusViewState(
    open val tertiaryLabelRes: Int? = null,
    open val tertiaryButtonRes: Int? = null,
    open val subtitle2Res: Int = 0,
) : Parcelable {
    abstract val drawable: Int
    abstract val titleRes: Int
    abstract val subtitleRes: Int
    abstract val buttonLabelRes: Int
    abstract val showClose: Boolean
    open val showButton: Boolean get() = true

    open fun titleText(context: Context): String = context.getString(titleRes)

    open fun subtitleText(context: Context): String = context.getString(subtitleRes)

    /** The second body line; none when [subtitle2Res] is 0. */
    open fun subtitle2Text(context: Context): String? = if (subtitle2Res == 0) null else context.getString(subtitle2Res)

    /**
     * Screen state asking for more identity details. Only the two tertiary fields are passed up to
     * KycStatusViewState; both default to null.
     */
    data class AdditionalInfo(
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
        val CREATOR: Parcelable.Creator<AdditionalInfo> = MixedParcelCreator(9) as Parcelable.Creator<AdditionalInfo>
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

    /**
     * Failure state; reason has no default and must always be supplied.
     */
    data class Failed(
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
        val CREATOR: Parcelable.Creator<Failed> = MixedParcelCreator(10) as Parcelable.Creator<Failed>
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

    /**
     * Pending-review state; daysUntil fills the subtitle and defaults to "1-3".
     */
    data class NeedsReview(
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
        val CREATOR: Parcelable.Creator<NeedsReview> = MixedParcelCreator(11) as Parcelable.Creator<NeedsReview>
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

    /**
     * Same title as NeedsReview but with its own body text and a done button, and no formatted text.
     */
    data class StillProcessing(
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
        val CREATOR: Parcelable.Creator<StillProcessing> = MixedParcelCreator(12) as Parcelable.Creator<StillProcessing>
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

    /**
     * Age-limit state; minAge and minAgeWithSuffix have no defaults and must be passed by the caller.
     */
    data class UnderAge(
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
        val CREATOR: Parcelable.Creator<UnderAge> = MixedParcelCreator(13) as Parcelable.Creator<UnderAge>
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
}
