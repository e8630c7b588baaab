package com.alleria.wallet.core.impl.coordinator

/** Opens support by the contact the locked account gave (email or phone). */
internal object LaunchSupport : WalletCoordinatorState
