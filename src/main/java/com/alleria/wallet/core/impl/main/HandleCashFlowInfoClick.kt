/*
 * Carries a TourContentState as a WalletMainAction for the cash flow info click.
 */
package com.alleria.wallet.core.impl.main

import app.tour.TourContentState

data class HandleCashFlowInfoClick(
    val tourState: TourContentState,
) : WalletMainAction
