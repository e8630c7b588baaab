package walletstate

import resources.WalletCard

/**
 * What the wallet screen needs to offer adding the card to the phone's wallet: whether
 * provisioning is on, the phone wallet's state for this card, and the cards the wallet holds.
 */
data class DigitalWalletInformation(
    val allowedToProvisionInWallet: Boolean,
    val googleWalletState: GoogleWalletState,
    val walletResources: List<WalletCard>,
)
