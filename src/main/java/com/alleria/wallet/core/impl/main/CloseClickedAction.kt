package com.alleria.wallet.core.impl.main

/** The account-number tap on the wallet screen: shows the account and routing numbers. */
data object CloseClickedAction : WalletMainAction
