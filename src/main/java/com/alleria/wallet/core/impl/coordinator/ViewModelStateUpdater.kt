/*
 * Replaces the fragment view model's state using ConnectedAccountsStateUpdater built with the
 * value 20.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.account.connectedaccounts.impl.connectedaccounts.ConnectedAccountsStateUpdater

suspend fun ViewModelStateUpdater(fragment: WalletCoordinatorFragment) {
    fragment.getViewModel().updateState(ConnectedAccountsStateUpdater(20))
}
