package com.alleria.wallet.core.impl.main

/** Ends the wallet screen's running tour (the tour is set back to no tour). */
data object EditProfileSaveAction : WalletMainAction
