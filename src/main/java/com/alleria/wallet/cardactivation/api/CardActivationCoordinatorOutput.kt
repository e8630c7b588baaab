package com.alleria.wallet.cardactivation.api

import activation.CardActivationOutput
import app.wallet.cardactivation.CardActivationKind
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import kotlinx.parcelize.Parcelize

/**
 * The nested outputs implement CardActivationOutput, not this sealed class, so the sealed class
 * itself has no subtypes.
 */
sealed class CardActivationCoordinatorOutput {

    /**
     * Finish defaults to success; pass false to report an unsuccessful finish.
     */
    @Parcelize
    data class Finish(val withSuccess: Boolean = true) : CardActivationOutput

    @Parcelize
    data class ContinueWithCardOrder(
        val selection: CardActivationKind
    ) : CardActivationOutput

    @Parcelize
    data class ContinueWithInstantCardLookUpResult(
        val result: InstantCardLookUpResult
    ) : CardActivationOutput
}
