package security

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the values the app keeps under a key name (tokens, passcodes) with one AES-GCM key per
 * name. Keys live in the Android keystore; where the platform has none (a host without it), they
 * are kept in the app's private preferences. Ciphertexts are Base64 of IV followed by the sealed bytes.
 */
class EncryptionManager(private val context: Context) {

    /** Encrypts [plainText] with the key of [alias], creating that key first when needed. */
    fun encrypt(alias: String, plainText: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, keyFor(alias))
        val sealed = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(cipher.iv + sealed, Base64.NO_WRAP)
    }

    /** Decrypts what [encrypt] returned for [alias]. */
    fun decrypt(alias: String, cipherText: String): String {
        val bytes = Base64.decode(cipherText, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, keyFor(alias), GCMParameterSpec(TAG_BITS, bytes, 0, IV_BYTES))
        return String(cipher.doFinal(bytes, IV_BYTES, bytes.size - IV_BYTES), Charsets.UTF_8)
    }

    /** Deletes every key; values encrypted before can no longer be read. */
    fun clearAllKeys() {
        androidKeyStore()?.let { store -> store.aliases().toList().filter { it.startsWith(PREFIX) }.forEach(store::deleteEntry) }
        softwareKeys().edit().clear().apply()
    }

    private fun keyFor(alias: String): SecretKey {
        val name = PREFIX + alias
        val store = androidKeyStore()
        if (store != null) {
            (store.getKey(name, null) as? SecretKey)?.let { return it }
            val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE)
            generator.init(
                KeyGenParameterSpec.Builder(name, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build(),
            )
            return generator.generateKey()
        }
        val prefs = softwareKeys()
        prefs.getString(name, null)?.let { return SecretKeySpec(Base64.decode(it, Base64.NO_WRAP), "AES") }
        val key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        prefs.edit().putString(name, Base64.encodeToString(key.encoded, Base64.NO_WRAP)).apply()
        return key
    }

    private fun androidKeyStore(): KeyStore? =
        try {
            KeyStore.getInstance(ANDROID_KEYSTORE).apply { load(null) }
        } catch (e: Exception) {
            null
        }

    private fun softwareKeys() = context.getSharedPreferences("encryption_keys", Context.MODE_PRIVATE)

    private companion object {
        const val ANDROID_KEYSTORE = "AndroidKeyStore"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val PREFIX = "alleria_"
        const val IV_BYTES = 12
        const val TAG_BITS = 128
    }
}
