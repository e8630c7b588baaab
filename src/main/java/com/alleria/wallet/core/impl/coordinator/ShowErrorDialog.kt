/*
 * Coordinator action carrying the content of an error dialog to show.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.androidextensions.api.util.DialogContent

internal data class ShowErrorDialog(val dialogContent: DialogContent) : WalletCoordinatorAction
