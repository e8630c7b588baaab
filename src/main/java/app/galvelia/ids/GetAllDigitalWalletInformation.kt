/*
 * Combines the wallet status for one card number, the loaded wallet resources and the provisioning
 * switch into a single DigitalWalletInformation value.
 */
package app.galvelia.ids

import resources.WalletResourcesLoader
import settings.WalletSettings
import walletstate.DigitalWalletInformation

class GetAllDigitalWalletInformation(
    private val walletEligibility: WalletSettings,
    private val getAllDigitalWalletInformation: GetDigitalWalletStatus,
    private val walletCards: WalletResourcesLoader,
) {
    /**
     * The status is fetched before the resources load, and the provisioning flag is read last,
     * separately from the check that getWalletStatus makes itself.
     */
    suspend fun getAllDigitalWalletInformation(originalPan: String): DigitalWalletInformation {
        val walletStatus = getAllDigitalWalletInformation.getWalletStatus(originalPan)
        val walletCardInfo = walletCards.load()
        return DigitalWalletInformation(
            allowedToProvisionInWallet = walletEligibility.isProvisioningEnabled(),
            googleWalletState = walletStatus,
            walletResources = walletCardInfo,
        )
    }
}
