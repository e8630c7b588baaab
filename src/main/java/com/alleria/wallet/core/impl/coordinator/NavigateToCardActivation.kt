/*
 * Module-internal coordinator action carrying the CardActivationType to navigate with.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.models.api.wallet.cardactivation.CardActivationType

internal data class NavigateToCardActivation(
    val activationType: CardActivationType
) : WalletCoordinatorAction
