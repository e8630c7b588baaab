package com.alleria.wallet.onboarding.api.accountstatus

import android.os.Parcelable
import app.parcel2.LabelProvider
import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize

/**
 * What the account status screen shows: an image, a header, one or two subtitles and a button.
 * Each case fills them for its situation.
 */
sealed class AccountStatusViewState(
    subtitle2StringOrRes: LabelProvider?,
    isSubtitle2Bold: Boolean,
    address: Address?,
    showClose: Boolean = false,
) : Parcelable {
    abstract val imageRes: Int
    abstract val viewHeaderRes: ResValue
    abstract val subtitle1StringOrRes: LabelProvider
    abstract val buttonRes: ResValue
    open val subtitle2StringOrRes: LabelProvider? = subtitle2StringOrRes
    open val isSubtitle2Bold: Boolean = isSubtitle2Bold
    open val showClose: Boolean = showClose

    /**
     * Subtitle 2, its bold flag, the address and the close flag are passed up to AccountInfo, so the
     * base sees the same values this class exposes.
     */
    @Parcelize
    data class Active(
        override val imageRes: Int,
        override val viewHeaderRes: ResValue,
        override val subtitle1StringOrRes: LabelProvider,
        override val subtitle2StringOrRes: LabelProvider?,
        override val isSubtitle2Bold: Boolean,
        override val buttonRes: ResValue,
        val address: Address?,
        override val showClose: Boolean
    ) : AccountStatusViewState(subtitle2StringOrRes, isSubtitle2Bold, address, showClose) {
        /**
         * The address is printed in full here, so logging this state logs the address.
         */
        override fun toString(): String =
            "Active(imageRes=$imageRes, viewHeaderRes=$viewHeaderRes, subtitle1StringOrRes=$subtitle1StringOrRes" +
                ", subtitle2StringOrRes=$subtitle2StringOrRes, isSubtitle2Bold=$isSubtitle2Bold, buttonRes=$buttonRes" +
                ", address=$address, showClose=$showClose)"
    }

    /**
     * Every field has a default, so the no-argument constructor gives the complete screen; the base
     * gets no second subtitle, no bold and no address.
     */
    @Parcelize
    data class AlreadyActive(
        override val imageRes: Int = R.drawable.cash_headerbg,
        override val viewHeaderRes: ResValue = ResValue(R.string.you_re_all_set_alreadyexists_header),
        override val subtitle1StringOrRes: LabelProvider = ResValue(
            intArrayOf(2131951791),
            R.string.you_re_all_set_alreadyexists_subtitle
        ),
        override val buttonRes: ResValue = ResValue(R.string.got_it)
    ) : AccountStatusViewState(null, false, null) {
        /**
         * Only the four fields of this state are listed, since it adds nothing beyond them.
         */
        override fun toString(): String =
            "AlreadyActive(imageRes=$imageRes, viewHeaderRes=$viewHeaderRes, subtitle1StringOrRes=$subtitle1StringOrRes" +
                ", buttonRes=$buttonRes)"
    }

    /**
     * Header, first subtitle and button each take R.string.uber_rider as a format argument, so the
     * text names the same brand in all three.
     */
    @Parcelize
    data class UberRedirect(
        override val imageRes: Int = R.drawable.uber_new_header,
        override val viewHeaderRes: ResValue = ResValue(
            intArrayOf(R.string.uber_rider),
            R.string.perk_to_use_uber_header
        ),
        override val subtitle1StringOrRes: LabelProvider = ResValue(
            intArrayOf(2131951791, R.string.uber_rider),
            R.string.you_re_all_set_uberonboarded_subtitle
        ),
        override val subtitle2StringOrRes: LabelProvider = ResValue(
            R.string.you_re_all_set_uberonboarded_subtitle_two
        ),
        override val buttonRes: ResValue = ResValue(
            intArrayOf(R.string.uber_rider),
            R.string.book_a_ride_with_uber
        )
    ) : AccountStatusViewState(subtitle2StringOrRes, false, null, false) {
        /**
         * Bold and close are fixed to false in the base call, so they are left out of this string.
         */
        override fun toString(): String =
            "UberRedirect(imageRes=$imageRes, viewHeaderRes=$viewHeaderRes, subtitle1StringOrRes=$subtitle1StringOrRes" +
                ", subtitle2StringOrRes=$subtitle2StringOrRes, buttonRes=$buttonRes)"
    }
}
