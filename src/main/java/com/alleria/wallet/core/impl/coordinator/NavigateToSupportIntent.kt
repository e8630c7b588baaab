/*
 * Coordinator action with optional support email and phone; either may be null.
 */
package com.alleria.wallet.core.impl.coordinator

internal data class NavigateToSupportIntent(
    val supportEmail: String?,
    val supportPhone: String?,
) : WalletCoordinatorAction
