package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorOutput

/** The card reissue flow's result. */
internal data class HandleTorteZoCoordinatorOutput(
    val output: TorteZoCoordinatorOutput?,
) : WalletCoordinatorState
