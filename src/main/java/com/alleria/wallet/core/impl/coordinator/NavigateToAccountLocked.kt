/*
 * Module-internal coordinator action carrying a status message and an optional Int buttonTextRes.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.models.api.wallet.StatusMessage

internal data class NavigateToAccountLocked(
    val statusMessage: StatusMessage,
    val buttonTextRes: Int?
) : WalletCoordinatorAction
