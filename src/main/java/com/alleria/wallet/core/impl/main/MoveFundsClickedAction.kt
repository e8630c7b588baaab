package com.alleria.wallet.core.impl.main

/** The move-funds button: opens the move-funds sheet. */
data object MoveFundsClickedAction : WalletMainAction
