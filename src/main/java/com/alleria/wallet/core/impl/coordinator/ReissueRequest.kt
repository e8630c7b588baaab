package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.card.api.reissue.TorteZoCoordinatorOutput

/** The card reissue flow ended; its output tells whether the wallet needs a refresh. */
internal data class ReissueRequest(
    val reason: TorteZoCoordinatorOutput?,
) : WalletCoordinatorState
