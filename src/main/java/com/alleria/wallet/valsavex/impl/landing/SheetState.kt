package com.alleria.wallet.valsavex.impl.landing

import androidx.annotation.StringRes
import com.alleria.wallet.valsavex.impl.R

/**
 * State of the landing's main transfer button: only [TransferToWallet] can be tapped; the others
 * explain why no transfer can start.
 */
sealed class SheetState(val enabled: Boolean, @StringRes val titleRes: Int) {
    data object TransferToWallet : SheetState(true, R.string.ebt_cash_landing_transfer_to_wallet)
    data object PendingTransfer : SheetState(false, R.string.ebt_cash_landing_transfer_pending)
    data object TransferIncomplete : SheetState(false, R.string.ebt_cash_landing_transfer_incomplete)
    data object TransferLimitReached : SheetState(false, R.string.ebt_cash_landing_transfer_limit_reached)
}
