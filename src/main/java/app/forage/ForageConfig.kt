package app.forage

import I2.e_2
import app.ui5.N5_2

/**
 * Forage merchant settings.
 *
 * @property merchantId Merchant identifier.
 * @property sessionToken Session token; [session] is derived from it.
 */
data class ForageConfig(
    val merchantId: String,
    val sessionToken: String
) {
    /**
     * This is computed once, when the config is constructed, and does not track later changes to
     * sessionToken.
     */
    val session: e_2 = N5_2.e(sessionToken)
}
