/*
 * Carries a TourContentState as a WalletMainAction for the wallet main screen.
 */
package com.alleria.wallet.core.impl.main

import app.tour.TourContentState

data class HandleBalanceInfoClick(
    val tourState: TourContentState,
) : WalletMainAction
