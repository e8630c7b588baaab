/*
 * Reads the active wallet ID and the stable hardware ID from the TapAndPayClient when the feature
 * is enabled. It returns them as a pair, wallet ID first and hardware ID second. Failures are
 * logged rather than thrown, so callers can receive empty strings.
 */
package app.galvelia.ids

import com.alleria.galvelia.impl.GalveLiaIdMissingException
import com.google.android.gms.tapandpay.TapAndPayClient
import config.BranchBuildConfig
import kotlinx.coroutines.tasks.await
import logging.ErrorLogger
import settings.AppSettings

class WalletIdentifierProvider(
    private val galveLiaClient: TapAndPayClient,
    private val walletFeatures: AppSettings,
    private val branchBuildConfig: BranchBuildConfig
) {

    suspend fun loadWalletIdentifiers(): Pair<String, String> {
        // When the feature is disabled, both IDs come back empty without any client call.
        if (!walletFeatures.isGalveLiaEnabled()) {
            return Pair("", "")
        }

        var walletId = ""
        var stableHardwareId = ""
        try {
            // The hardware ID is only requested once the wallet ID was read
            walletId = galveLiaClient.activeWalletId.await()
            stableHardwareId = galveLiaClient.stableHardwareId.await()
        } catch (e: Exception) {
            ErrorLogger.d(e)
        }

        // A missing ID is logged as a GalveLiaIdMissingException, but the pair is still returned.
        if (walletId.isEmpty() || stableHardwareId.isEmpty()) {
            val message =
                "walletId missing: " + walletId.isEmpty() + ", stableHardwareId missing: " + stableHardwareId.isEmpty()
            val throwable = GalveLiaIdMissingException(message)
            ErrorLogger.d(throwable)
        }

        return Pair(walletId, stableHardwareId)
    }
}
