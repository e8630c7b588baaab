/*
 * Events the learn-more screen sends out: close and get started, each a stateless parcelable
 * object.
 */
package com.alleria.wallet.deposit.impl.cashdeposit.learnmore

import app.dialog.state.ParcelableEvent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface CashDepositLearnMoreOutput : ParcelableEvent {

    @Parcelize
    data object CloseClicked : CashDepositLearnMoreOutput

    @Parcelize
    data object GetStartedClicked : CashDepositLearnMoreOutput
}
