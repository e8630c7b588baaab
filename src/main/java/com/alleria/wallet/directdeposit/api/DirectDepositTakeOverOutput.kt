package com.alleria.wallet.directdeposit.api

import kotlinx.parcelize.Parcelize
import shared.ActionMarker

/**
 * Finish implements ActionMarker rather than this interface, so it is not a subtype of this sealed
 * type.
 */
public sealed interface DirectDepositTakeOverOutput {

    @Parcelize
    public data object Finish : ActionMarker
}
