package com.alleria.wallet.managefunds.api.movefunds

import kotlinx.parcelize.Parcelize
import movefundsoptions.MoveFundsBottomSheetOutput

/**
 * Emitted when the account-upgrade option is chosen; carries no data.
 */
@Parcelize
data object AccountUpgradeClicked : MoveFundsBottomSheetOutput
