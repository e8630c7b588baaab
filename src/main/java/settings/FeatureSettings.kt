package settings

/**
 * The app's feature switches read by the log-in flow (home shell on), the wallet tab and the phone
 * wallet (Google Pay) screens. Both features are on in this build.
 */
open class AppSettings {
    /** The home shell with its tabs; when off, the log-in flow shows its blocker instead. */
    open fun isHomeEnabled(): Boolean = true

    /** Adding the card to the phone's wallet (TapAndPay). */
    open fun isGalveLiaEnabled(): Boolean = true
}

/** Whether the card may be provisioned into the phone's wallet (GetDigitalWalletStatus). */
class WalletSettings(private val appSettings: AppSettings) {
    fun isProvisioningEnabled(): Boolean = appSettings.isGalveLiaEnabled()
}
