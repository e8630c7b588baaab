/*
 * Events the direct deposit coordinator can return; Submitted is the only one and is a parcelable
 * object carrying no data.
 */
package com.alleria.wallet.directdeposit.api.coordinator

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableEvent

public sealed interface DirectDepositCoordinatorOutput : ParcelableEvent {

    @Parcelize
    public data object Submitted : DirectDepositCoordinatorOutput
}
