/*
 * Coordinator state wrapping a nullable card landing output.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.card.api.shared.landing.CardLandingOutput

internal data class HandleCardLandingOutput(
    val output: CardLandingOutput?,
) : WalletCoordinatorState
