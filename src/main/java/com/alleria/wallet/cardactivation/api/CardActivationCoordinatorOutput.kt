/*
 * Defines the parcelable results the card activation coordinator can send, each a case of a sealed
 * interface so that receivers can match them exhaustively.
 */
package com.alleria.wallet.cardactivation.api

import app.dialog.state.ParcelableEvent
import app.wallet.cardactivation.CardActivationKind
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import kotlinx.parcelize.Parcelize

/**
 * What the card activation coordinator reports back to its caller.
 */
sealed interface CardActivationCoordinatorOutput : ParcelableEvent {

    /**
     * completed defaults to true, so Finish() reports a completed flow.
     */
    @Parcelize
    data class Finish(val completed: Boolean = true) : CardActivationCoordinatorOutput

    @Parcelize
    data class ContinueWithCardOrder(
        val selection: CardActivationKind
    ) : CardActivationCoordinatorOutput

    @Parcelize
    data class ContinueWithInstantCardLookUpResult(
        val result: InstantCardLookUpResult
    ) : CardActivationCoordinatorOutput
}
