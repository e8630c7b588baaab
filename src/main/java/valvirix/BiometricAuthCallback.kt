/*
 * Receives BiometricPrompt results and forwards them to the caller's lambdas on the activity's UI
 * thread. On success it uses the authenticated cipher to decrypt the stored passcode and passes on
 * the text, decoded with the helper's charset. Prompt errors go to onError with their code and
 * message. An exception during decryption goes to onError with both values null.
 */
package valvirix

import android.util.Base64
import androidx.biometric.BiometricPrompt
import app.logging.Logger

internal class BiometricAuthCallback(
    private val biometricPromptCallback: (String) -> Unit,
    private val helper: BiometricPromptHelper,
    private val onError: (Int?, CharSequence?) -> Unit
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        Logger.logError("Authentication error. $errString ($errorCode)")
        helper.activity.runOnUiThread {
            onError(
                errorCode,
                errString
            )
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        try {
            val s = result.cryptoObject
            // If the result carries no crypto object or no cipher, neither callback is called.
            s?.cipher?.let { c ->
                // The stored passcode is Base64-encoded ciphertext, decrypted with the authenticated cipher
                val encryptedSeed = helper.fragmentHost.getPreferenceCache().encryptedPasscode
                // When no passcode is stored, doFinal receives null; whatever it throws is
                // reported through the catch below.
                val signedData = c.doFinal(encryptedSeed?.let { Base64.decode(it, Base64.DEFAULT) })

                helper.activity.runOnUiThread {
                    biometricPromptCallback(String(signedData, helper.charset))
                }
            }
        } catch (e: Exception) {
            Logger.logError(e)
            helper.activity.runOnUiThread {
                onError(null, null)
            }
        }

    }
}
