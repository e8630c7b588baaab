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
 * Bottom-sheet input for a minor account; parcelable so it can be passed across process or
 * saved-state boundaries.
 */
@Parcelize
data class Minor(
    val achSpeed: String,
    val achLimit: String,
    val debitLimit: String,
    val isAccountPartiallyClosed: Boolean,
    val otcWithdrawalEnabled: Boolean,
    val withdrawalsRemaining: Int,
    val withdrawalResetTime: ZonedDateTime?,
) : MoveFundsBottomSheetInput {
    /**
     * Blocker and card-lock entries appear only while the account is not partially closed; the
     * ATM-limits entry only when OTC withdrawal is enabled. The W1_2.b entry is added last, and
     * listOfNotNull drops it if it returns null.
     */
    override fun buildOptions(): SizedList =
        listOfNotNull(
            if (!isAccountPartiallyClosed) BlockerAction else null,
            if (!isAccountPartiallyClosed) CardLockStateAction else null,
            if (otcWithdrawalEnabled) OpenValnoDexAction(withdrawalsRemaining, withdrawalResetTime) else null,
            W1_2.b(isAccountPartiallyClosed, AccountType.MINOR, null, 12),
        ).toSizedList()
}
