package com.alleria.wallet.onboarding.api.accountstatus

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

/**
 * What the account status screen hands back: close, or continue with the status it showed.
 */
sealed interface AccountStatusOutput : ParcelableEvent {
    @Parcelize
    object Close : AccountStatusOutput {
        /**
         * Any instance of this type counts as equal, so a second copy made by unparcelling still
         * matches the singleton.
         */
        override fun equals(other: Any?): Boolean = other is Close

        override fun hashCode(): Int = 781260397

        override fun toString(): String = "Close"
    }

    @Parcelize
    data class Continue(val accountStatus: AccountStatusViewState) : AccountStatusOutput {
        /**
         * Overridden so the log output names only the case, without the backtick class name.
         */
        override fun toString(): String = "Continue(accountStatus=$accountStatus)"
    }
}
