package com.alleria.wallet.directdeposit.api

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableEvent
import shared.ActionMarker

/**
 * What the direct deposit takeover hands back; Finish is also an ActionMarker, the type the home
 * flow reads it as.
 */
public sealed interface DirectDepositTakeOverOutput : ParcelableEvent {

    @Parcelize
    public data object Finish : DirectDepositTakeOverOutput, ActionMarker
}
