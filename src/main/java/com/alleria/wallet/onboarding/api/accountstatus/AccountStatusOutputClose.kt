package com.alleria.wallet.onboarding.api.accountstatus

import kotlinx.parcelize.Parcelize
import onboarding.AccountStatusOutput

@Parcelize
object `AccountStatusOutput$Close` : AccountStatusOutput {
    /**
     * Any instance of this type counts as equal, so a second copy made by unparcelling still
     * matches the singleton.
     */
    override fun equals(other: Any?): Boolean = other is `AccountStatusOutput$Close`

    override fun hashCode(): Int = 781260397

    override fun toString(): String = "Close"
}
