package com.alleria.wallet.deposit.impl.cashdeposit.map

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the output can travel in a Bundle between screens.
 */
sealed interface CashDepositMapOutput : Parcelable {

    @Parcelize
    data object CloseClicked : CashDepositMapOutput

    @Parcelize
    data object LearnMoreClicked : CashDepositMapOutput
}
