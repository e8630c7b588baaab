package com.alleria.wallet.core.impl.main

/** The add-funds button: opens the add-funds sheet. */
data object AddFundsClickedAction : WalletMainAction
