package carddata

import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import javax.crypto.Cipher

/**
 * The card details TabaPay receives, as the one line "number|YYYYMM|cvc" encrypted with the
 * server's RSA public key: the raw number never travels in the request.
 */
data class CardData(
    val cardNumber: String,
    val expMonth: String,
    val expYear: String,
    val cvc: String,
) {
    /** The expiration as YYYYMM; a two-digit year is read as 20YY. */
    val expiration: String
        get() {
            val year = expYear.filter { it.isDigit() }.let { if (it.length == 2) "20$it" else it }
            val month = expMonth.filter { it.isDigit() }.padStart(2, '0')
            return year + month
        }

    val lastFour: String
        get() = cardNumber.filter { it.isDigit() }.takeLast(4)

    /**
     * Encrypts the card line with [publicKey] (an X.509 RSA key, base64, as the rsa_key call gives it)
     * using RSA/ECB/PKCS1Padding; the result is base64.
     */
    fun encrypt(publicKey: String): String {
        val keyBytes = Base64.getDecoder().decode(publicKey.replace(Regex("-----[A-Z ]+-----|\\s"), ""))
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        val plain = "${cardNumber.filter { it.isDigit() }}|$expiration|$cvc"
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.toByteArray(Charsets.UTF_8)))
    }
}
