/*
 * Coordinator action carrying the DialogContent to show for an error.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.androidextensions.api.util.DialogContent

internal data class NavigateToErrorFragment(
    val dialogContent: DialogContent,
) : WalletCoordinatorAction
