package com.alleria.wallet.core.impl.main

/** The card controls tap: opens the card controls sheet. */
data object CardControlsClickedAction : WalletMainAction
