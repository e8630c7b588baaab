/*
 * Wraps a nullable AccountClosedOutput; handleOutput treats anything but ButtonClicked as
 * unexpected.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.core.impl.accountclosed.AccountClosedOutput

data class HandleAccountClosedOutput(val output: AccountClosedOutput?) : WalletCoordinatorState
