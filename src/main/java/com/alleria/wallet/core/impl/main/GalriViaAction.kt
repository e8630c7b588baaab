package com.alleria.wallet.core.impl.main

/** The savings entry point: opens savings for the wallet's card account. */
data object GalriViaAction : WalletMainAction
