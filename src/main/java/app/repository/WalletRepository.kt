package app.repository

import app.wallet.WalletPreferencesStore
import app.location.NodeMarker

/**
 * Pairs walletManager with walletLocalStorage and declares no behaviour itself.
 */
class WalletRepository(
    val walletManager: app.wallet3.WalletRepository,
    val walletLocalStorage: WalletPreferencesStore,
) : NodeMarker {

    /** The daily and monthly ATM withdrawal limits. */
    suspend fun getValnoDex() = walletManager.getValnoDex(ATM_CONTROL_TYPES)

    /** Sets a control such as the daily ATM limit (PUT controls). */
    suspend fun updateControls(request: com.alleria.networking.impl.manager.wallet.model.ControlsRequest) =
        walletManager.updateControls(request)

    private companion object {
        /** The ATM limits, sent as one comma-separated value. */
        const val ATM_CONTROL_TYPES = "Dom_ATM_Per_Day,Dom_ATM_Per_Month"
    }
}
