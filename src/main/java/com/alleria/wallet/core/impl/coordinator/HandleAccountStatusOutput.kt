package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.onboarding.api.accountstatus.AccountStatusOutput

/**
 * Output is passed as-is, possibly null, to startTorteZo.
 */
data class HandleAccountStatusOutput(val output: AccountStatusOutput?) : WalletCoordinatorState
