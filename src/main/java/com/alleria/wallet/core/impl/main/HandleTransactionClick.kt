/*
 * Carries the clicked Transaction as a WalletMainAction for the wallet main screen.
 */
package com.alleria.wallet.core.impl.main

import com.alleria.models.api.wallet.Transaction

data class HandleTransactionClick(
    val transaction: Transaction,
) : WalletMainAction
