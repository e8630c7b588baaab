/*
 * The three answers the upsell screen can send: Cancel, which system back sends, UseInstant, or
 * Wait.
 */
package com.alleria.wallet.withdraw.impl.instanttransfer

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed interface InstantTransferUpsellOutput : ParcelableEvent {
    @Parcelize
    data object Cancel : InstantTransferUpsellOutput

    @Parcelize
    data object UseInstant : InstantTransferUpsellOutput

    @Parcelize
    data object Wait : InstantTransferUpsellOutput
}
