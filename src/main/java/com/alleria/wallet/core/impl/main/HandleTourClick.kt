/*
 * Carries a TourContentState as a WalletMainAction when the tour is clicked.
 */
package com.alleria.wallet.core.impl.main

import app.tour.TourContentState

data class HandleTourClick(
    val tourState: TourContentState,
) : WalletMainAction
