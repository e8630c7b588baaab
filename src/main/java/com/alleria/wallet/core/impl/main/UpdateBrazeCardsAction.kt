package com.alleria.wallet.core.impl.main

import com.alleria.wallet.core.impl.main.model.BrazeCards

/** New Braze content cards for the cards row. */
data class UpdateBrazeCardsAction(val brazeCards: BrazeCards?) : WalletMainAction
