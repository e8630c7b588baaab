/*
 * Coordinator action carrying a WalletMainInput for the wallet main fragment.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.wallet.core.impl.main.WalletMainInput

internal data class NavigateToWalletMainFragment(
    val input: WalletMainInput,
) : WalletCoordinatorAction
