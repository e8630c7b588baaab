package com.alleria.wallet.core.impl.coordinator

import accountstatus.AccountStatusOutput

/**
 * Output is passed as-is, possibly null, to startTorteZo.
 */
data class HandleAccountStatusOutput(val output: AccountStatusOutput?) : WalletCoordinatorState
