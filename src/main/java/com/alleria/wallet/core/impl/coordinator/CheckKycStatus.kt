package com.alleria.wallet.core.impl.coordinator

/** Checks the KYC status again. */
internal object CheckKycStatus : WalletCoordinatorState
