package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.card.api.shared.setpin.SetPinOutput

/** The set-pin screen's result. */
internal data class HandleSetPinOutput(
    val output: SetPinOutput?,
) : WalletCoordinatorState
