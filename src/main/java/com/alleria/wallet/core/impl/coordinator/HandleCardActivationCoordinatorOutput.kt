/*
 * Coordinator state carrying the card activation coordinator's output; the output field is
 * nullable.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput as CardActivationOutput

internal data class HandleCardActivationCoordinatorOutput(
    val output: CardActivationOutput?,
) : WalletCoordinatorState
