package com.alleria.wallet.core.impl.main

/** Loads the card account together with the activity cards. */
data object LoadCardsAction : WalletMainAction
