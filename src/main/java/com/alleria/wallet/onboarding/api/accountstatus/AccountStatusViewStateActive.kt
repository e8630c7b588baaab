package com.alleria.wallet.onboarding.api.accountstatus

import com.alleria.androidextensions.api.util.StringOrResValue.ResValue
import com.alleria.models.api.profile.Address
import kotlinx.parcelize.Parcelize
import onboarding.AccountInfo
import app.parcel2.LabelProvider

/**
 * Subtitle 2, its bold flag, the address and the close flag are passed up to AccountInfo, so the
 * base sees the same values this class exposes.
 */
@Parcelize
data class `AccountStatusViewState$Active`(
    override val imageRes: Int,
    override val viewHeaderRes: ResValue,
    override val subtitle1StringOrRes: LabelProvider,
    override val subtitle2StringOrRes: LabelProvider?,
    override val isSubtitle2Bold: Boolean,
    override val buttonRes: ResValue,
    val address: Address?,
    override val showClose: Boolean
) : AccountInfo(subtitle2StringOrRes, isSubtitle2Bold, address, showClose) {
    /**
     * The address is printed in full here, so logging this state logs the address.
     */
    override fun toString(): String =
        "Active(imageRes=$imageRes, viewHeaderRes=$viewHeaderRes, subtitle1StringOrRes=$subtitle1StringOrRes" +
            ", subtitle2StringOrRes=$subtitle2StringOrRes, isSubtitle2Bold=$isSubtitle2Bold, buttonRes=$buttonRes" +
            ", address=$address, showClose=$showClose)"
}
