package com.alleria.wallet.core.impl.coordinator

/** The wallet requirements are met: the wallet is loaded again. */
internal object CompleteRequirements : WalletCoordinatorState
