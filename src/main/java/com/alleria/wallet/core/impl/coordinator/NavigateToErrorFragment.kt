package com.alleria.wallet.core.impl.coordinator

import app.parcel2.AccountOption

/**
 * Action that shows the error fragment with the given dialog content.
 */
internal data class NavigateToErrorFragment(
    val dialogContent: AccountOption,
) : WalletCoordinatorAction
