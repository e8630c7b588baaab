package com.alleria.wallet.card.api.shared.confirmation

import kotlinx.parcelize.Parcelize
import retry.Retryable

/**
 * Holds the three results the confirmation screen can return, all Retryable and carrying no data.
 */
object CardOrderConfirmationOutput {
    @Parcelize
    data object BackClicked : Retryable

    @Parcelize
    data object CloseClicked : Retryable

    @Parcelize
    data object Submit : Retryable
}
