/*
 * Close and learn-more events that the map fragment sends to its caller. Both are parcelable
 * objects extending MapUiEvent.
 */
package com.alleria.wallet.deposit.impl.cashdeposit.map

import app.dialog.state.ParcelableEvent
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface CashDepositMapOutput : app.cashdeposit.map.MapUiEvent {

    @Parcelize
    data object CloseClicked : CashDepositMapOutput

    @Parcelize
    data object LearnMoreClicked : CashDepositMapOutput
}
