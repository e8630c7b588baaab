package com.alleria.wallet.core.impl.coordinator

/** Opens the Uber driver app; the fragment reports back with UberDriverResult. */
internal object UberDriverIntent : WalletCoordinatorAction
