package com.alleria.wallet.core.impl.coordinator

import app.parcel2.AccountOption

/**
 * Action that shows an error dialog built from the given content.
 */
internal data class ShowErrorDialog(val dialogContent: AccountOption) : WalletCoordinatorAction
