package com.alleria.wallet.directdeposit.impl.primer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each output is a parcelable singleton, so a receiver can match it by identity after it is
 * restored.
 */
internal sealed interface DirectDepositPrimerOutput : Parcelable {
    @Parcelize data object BackClicked : DirectDepositPrimerOutput
    @Parcelize data object ContinueClicked : DirectDepositPrimerOutput
    @Parcelize data object CloseClicked : DirectDepositPrimerOutput
}
