/*
 * Defines the three results a confirmation step can emit: back, close or submit. Each is a
 * parcelized singleton that is also Retryable.
 */
package com.alleria.wallet.card.api.shared.confirmation

import kotlinx.parcelize.Parcelize
import retry.Retryable

sealed interface CardOrderConfirmationOutput : Retryable {
    @Parcelize
    data object BackClicked : CardOrderConfirmationOutput

    @Parcelize
    data object CloseClicked : CardOrderConfirmationOutput

    @Parcelize
    data object Submit : CardOrderConfirmationOutput
}
