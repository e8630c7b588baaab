package com.alleria.wallet.onboarding.api.accountstatus

import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import kotlinx.parcelize.Parcelize
import onboarding.AccountInfo
import app.parcel2.LabelProvider

/**
 * Every field has a default, so the no-argument constructor gives the complete screen; the base
 * gets no second subtitle, no bold and no address.
 */
@Parcelize
data class `AccountStatusViewState$AlreadyActive`(
    override val imageRes: Int = R.drawable.cash_headerbg,
    override val viewHeaderRes: ResValue = ResValue(R.string.you_re_all_set_alreadyexists_header),
    override val subtitle1StringOrRes: LabelProvider = ResValue(
        R.string.you_re_all_set_alreadyexists_subtitle,
        2131951791
    ),
    override val buttonRes: ResValue = ResValue(R.string.got_it)
) : AccountInfo(null, false, null) {
    /**
     * Only the four fields of this state are listed, since it adds nothing beyond them.
     */
    override fun toString(): String =
        "AlreadyActive(imageRes=$imageRes, viewHeaderRes=$viewHeaderRes, subtitle1StringOrRes=$subtitle1StringOrRes" +
            ", buttonRes=$buttonRes)"
}
