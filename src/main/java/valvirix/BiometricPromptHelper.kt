/*
 * Reads a key pair kept under a fixed Android Keystore alias and uses its private key to decrypt
 * the stored passcode behind a biometric prompt. authenticateWithCipher builds an RSA decrypting
 * cipher and passes it to authenticate. authenticate shows the prompt with that cipher wrapped in
 * a CryptoObject. BiometricAuthCallback then does the decryption through this helper's activity,
 * preference cache and charset, and reports back on the UI thread.
 */
package valvirix

import androidx.biometric.BiometricPrompt
import app.mvi.BaseActivity
import app.repository.ValviRixRepository
import com.alleria.valvirix.impl.R
import app.logging.Logger
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyStore
import java.security.PrivateKey
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.Executors
import javax.crypto.Cipher
import passcode.PasscodeBiometricPromptManagerFactory

class BiometricPromptHelper(
    val activity: BaseActivity,
    internal val fragmentHost: ValviRixRepository
) {

    /** The factory the injector hands to every passcode lock. */
    companion object defaultHelper : PasscodeBiometricPromptManagerFactory {
        /**
         * Builds a new helper for each activity and repository pair it is given.
         */
        override fun create(activity: BaseActivity, valviRixRepository: ValviRixRepository): BiometricPromptHelper =
            BiometricPromptHelper(activity, valviRixRepository)
    }

    internal val charset = Charsets.UTF_8
    /**
     * Created on first use; load(null) must run before the AndroidKeyStore can be queried.
     */
    private val keyStore by lazy { KeyStore.getInstance("AndroidKeyStore").apply { load(null) } }

    /**
     * Rebuilt from the keystore on every read. It is null when the alias is absent or when any
     * step throws. The public key is re-created through X509EncodedKeySpec and a KeyFactory for
     * its own algorithm, not taken directly from the certificate.
     */
    internal val keyPair: KeyPair?
        get() {
            return try {
                if (keyStore.containsAlias("PASSCODE_CRYPTO_KEY")) {
                    val serverPublicCert = keyStore.getCertificate("PASSCODE_CRYPTO_KEY")
                    val publicKey = serverPublicCert.publicKey

                    // The key is read with a null password. The cast throws if the entry isn't a
                    // private key, and the catch turns that into null.
                    val privateKey = keyStore.getKey("PASSCODE_CRYPTO_KEY", null) as PrivateKey

                    val publicKeySpec = X509EncodedKeySpec(publicKey.encoded)
                    val publicKeyFactory = KeyFactory.getInstance(publicKey.algorithm)
                    val publicKeyRecreated = publicKeyFactory.generatePublic(publicKeySpec)

                    KeyPair(publicKeyRecreated, privateKey)
                } else {
                    null
                }
            } catch (e: Exception) {
                Logger.logError(e)
                null
            }
        }


    /**
     * Decrypts the stored passcode behind the biometric prompt. [onResult] gets the passcode, or
     * null when no key pair exists; [onError] gets the prompt's error code, or null for a local
     * failure.
     */
    fun authenticateWithCipher(
        onResult: (String?, Cipher?) -> Unit,
        onError: (Int?) -> Unit,
    ) {
        val privateKey = keyPair?.private
        if (privateKey == null) {
            onResult(null, null)
            return
        }
        // A cipher that can't be created or initialised leads to onResult(null, null), the same as
        // a missing key, so callers can't tell the two cases apart.
        val cipher = try {
            Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, privateKey) }
        } catch (e: Exception) {
            Logger.logError(e)
            onResult(null, null)
            return
        }
        // The prompt's message is dropped and only its code reaches onError. On success, the same
        // cipher instance is handed back with the passcode after it has already run doFinal.
        authenticate(
            cipher,
            onError = { errorCode, _ -> onError(errorCode) },
            onSuccess = { passcode -> onResult(passcode, cipher) },
        )
    }

    internal fun authenticate(
        cipher: Cipher,
        onError: (Int?, CharSequence?) -> Unit,
        onSuccess: (String) -> Unit
    ) {
        val a = activity
        // Each call creates a new single-thread executor for the prompt callbacks;
        // BiometricAuthCallback moves its results back to the UI thread itself.
        BiometricPrompt(
            a,
            Executors.newSingleThreadExecutor(),
            BiometricAuthCallback(onSuccess, this, onError)
        ).authenticate(BiometricPrompt.PromptInfo.Builder().apply {
            // The negative button uses the platform's cancel label.
            setTitle(a.getString(R.string.biometrics))
            setNegativeButtonText(a.getString(android.R.string.cancel))
        }.build(), BiometricPrompt.CryptoObject(cipher))
    }
}
