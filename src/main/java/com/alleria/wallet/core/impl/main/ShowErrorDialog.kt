package com.alleria.wallet.core.impl.main

import dialogs.ErrorDialogContent

/**
 * Effect asking the wallet main screen to show an error dialog with this content.
 */
data class ShowErrorDialog(val dialogContent: ErrorDialogContent) : WalletMainEffect
