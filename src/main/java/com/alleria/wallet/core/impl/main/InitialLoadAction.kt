package com.alleria.wallet.core.impl.main

/** Reloads the wallet screen from its loading layout: cards, then a full refresh. */
data object InitialLoadAction : WalletMainAction
