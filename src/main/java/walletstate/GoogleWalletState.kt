package walletstate

/** Whether the phone wallet (Google Wallet) can take this card, as GetDigitalWalletStatus found it. */
sealed interface GoogleWalletState

/** The wallet answered: its account and device ids, and whether the card may be provisioned. */
data class GoogleWalletAvailable(
    val userId: String,
    val deviceId: String,
    val isEligibleForProvisionInGoogleWallet: Boolean,
) : GoogleWalletState

/** Provisioning is off, no matching token was found, or the wallet could not be asked. */
data object GoogleWalletUnavailable : GoogleWalletState
