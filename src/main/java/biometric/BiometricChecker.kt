package biometric

import android.content.Context
import androidx.biometric.BiometricManager

/**
 * Answers whether the device can run an authentication prompt right now, using the given context.
 */
class BiometricChecker(
    val context: Context,
) {
    fun canAuthenticate(): Boolean {
        val biometricManager = BiometricManager.from(context)
        // Authenticator flags 15; a result of 0 means authentication is available
        val authResult = biometricManager.canAuthenticate(15)
        return authResult == 0
    }
}
