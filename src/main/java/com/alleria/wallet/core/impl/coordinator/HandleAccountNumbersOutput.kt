/*
 * Wraps a nullable AccountNumbersOutput; handleOutput pops the back stack on CloseClicked.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.managefunds.api.accountnumbers.AccountNumbersOutput

data class HandleAccountNumbersOutput(val output: AccountNumbersOutput?) : WalletCoordinatorState
