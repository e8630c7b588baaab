package com.alleria.wallet.core.impl.coordinator

/** Sends the account-tab upgrade event (the checking account upgrade lives in the account tab). */
internal object AccountTabUpgrade : WalletCoordinatorAction
