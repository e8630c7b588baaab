package com.alleria.wallet.managefunds.api.movefunds

import com.google.android.gms.internal.measurement.W1_2
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize
import listconversions.toSizedList
import movefundsoptions.AccountType
import movefundsoptions.BlockerAction
import movefundsoptions.CardEntryEvent
import movefundsoptions.CardFetchedAction
import movefundsoptions.CardLockStateAction
import movefundsoptions.MoveFundsBottomSheetInput
import movefundsoptions.OpenValnoDexAction
import movefundsoptions.RetryAction
import ao.SizedList

/**
 * Bottom-sheet input for a standard account; isRestricted picks between two separate option lists.
 */
@Parcelize
data class Standard(
    val achSpeed: String,
    val achLimit: String,
    val debitLimit: String,
    val isAccountPartiallyClosed: Boolean,
    val billPayEnabled: Boolean,
    val otcWithdrawalEnabled: Boolean,
    val withdrawalsRemaining: Int,
    val withdrawalResetTime: ZonedDateTime?,
    val isRestricted: Boolean,
    val orgName: String,
) : MoveFundsBottomSheetInput {
    /**
     * orgName is used only on the restricted path; the unrestricted path never reads it.
     */
    override fun buildOptions(): SizedList =
        if (isRestricted) {
            // Restricted accounts get no transfer, ATM-limits or bill-pay entries, only blocker,
            // card lock and the W1_2.b entry.
            listOfNotNull(
                if (!isAccountPartiallyClosed) BlockerAction else null,
                CardLockStateAction.takeIf { !isAccountPartiallyClosed },
                W1_2.b(isAccountPartiallyClosed, AccountType.STANDARD, orgName, 8),
            ).toSizedList()
        } else {
            // RetryAction and CardEntryEvent are always present here, whatever the flags; the
            // other entries depend on partial closure, OTC withdrawal or bill pay.
            listOfNotNull(
                RetryAction(debitLimit),
                CardEntryEvent(achLimit, achSpeed),
                if (!isAccountPartiallyClosed) BlockerAction else null,
                OpenValnoDexAction(withdrawalsRemaining, withdrawalResetTime).takeIf { otcWithdrawalEnabled },
                CardFetchedAction.takeIf { billPayEnabled },
                CardLockStateAction.takeIf { !isAccountPartiallyClosed },
            ).toSizedList()
        }
}
