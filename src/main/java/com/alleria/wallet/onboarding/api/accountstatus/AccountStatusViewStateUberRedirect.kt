package com.alleria.wallet.onboarding.api.accountstatus

import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import kotlinx.parcelize.Parcelize
import onboarding.AccountInfo
import app.parcel2.LabelProvider

/**
 * Header, first subtitle and button each take R.string.uber_rider as a format argument, so the
 * text names the same brand in all three.
 */
@Parcelize
data class `AccountStatusViewState$UberRedirect`(
    override val imageRes: Int = R.drawable.uber_new_header,
    override val viewHeaderRes: ResValue = ResValue(
        R.string.perk_to_use_uber_header,
        R.string.uber_rider
    ),
    override val subtitle1StringOrRes: LabelProvider = ResValue(
        R.string.you_re_all_set_uberonboarded_subtitle,
        2131951791,
        R.string.uber_rider
    ),
    override val subtitle2StringOrRes: LabelProvider = ResValue(
        R.string.you_re_all_set_uberonboarded_subtitle_two
    ),
    override val buttonRes: ResValue = ResValue(
        R.string.book_a_ride_with_uber,
        R.string.uber_rider
    )
) : AccountInfo(subtitle2StringOrRes, false, null, false) {
    /**
     * Bold and close are fixed to false in the base call, so they are left out of this string.
     */
    override fun toString(): String =
        "UberRedirect(imageRes=$imageRes, viewHeaderRes=$viewHeaderRes, subtitle1StringOrRes=$subtitle1StringOrRes" +
            ", subtitle2StringOrRes=$subtitle2StringOrRes, buttonRes=$buttonRes)"
}
