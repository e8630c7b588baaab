package com.alleria.wallet.onboarding.api.accountstatus

import kotlinx.parcelize.Parcelize
import onboarding.AccountInfo
import onboarding.AccountStatusOutput

@Parcelize
data class `AccountStatusOutput$Continue`(val accountStatus: AccountInfo) : AccountStatusOutput {
    /**
     * Overridden so the log output names only the case, without the backtick class name.
     */
    override fun toString(): String = "Continue(accountStatus=$accountStatus)"
}
