package com.alleria.wallet.managefunds.api.movefunds

import com.google.android.gms.internal.measurement.W1_2
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize
import listconversions.toSizedList
import movefundsoptions.AccountType
import movefundsoptions.BlockerAction
import movefundsoptions.CardLockStateAction
import movefundsoptions.MoveFundsBottomSheetInput
import movefundsoptions.OpenValnoDexAction
import ao.SizedList

/**
 * Bottom-sheet input for a paycard account, parcelable like the other inputs.
 */
@Parcelize
data class Paycard(
    val isAccountPartiallyClosed: Boolean,
    val otcWithdrawalEnabled: Boolean,
    val withdrawalsRemaining: Int,
    val withdrawalResetTime: ZonedDateTime?,
) : MoveFundsBottomSheetInput {
    /**
     * Order here differs from Minor: ATM limits comes before card lock. takeIf yields null when
     * its condition fails, so listOfNotNull omits that entry.
     */
    override fun buildOptions(): SizedList =
        listOfNotNull(
            if (!isAccountPartiallyClosed) BlockerAction else null,
            OpenValnoDexAction(withdrawalsRemaining, withdrawalResetTime).takeIf { otcWithdrawalEnabled },
            CardLockStateAction.takeIf { !isAccountPartiallyClosed },
            W1_2.b(isAccountPartiallyClosed, AccountType.PAYCARD, null, 4),
        ).toSizedList()
}
