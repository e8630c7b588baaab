package com.alleria.wallet.managefunds.api.movefunds

import kotlinx.parcelize.Parcelize
import movefundsoptions.MoveFundsBottomSheetOutput

/**
 * Emitted when the bill-pay option is chosen; carries no data.
 */
@Parcelize
data object BillPayClicked : MoveFundsBottomSheetOutput
