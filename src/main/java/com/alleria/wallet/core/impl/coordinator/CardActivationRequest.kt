package com.alleria.wallet.core.impl.coordinator

import app.wallet.cardactivation.CardActivationKind

/** The user's pick on the card order selection: activate the card at hand or order one. */
internal data class CardActivationRequest(
    val kind: CardActivationKind,
) : WalletCoordinatorState
