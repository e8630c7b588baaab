package app.network.interceptors

import com.alleria.auth.impl.jwtHandler.JwtPayload
import com.squareup.moshi.Moshi
import java.util.Base64

/**
 * Reads the payload (subject and expiry) of a JWT without checking its signature; null when the
 * token is not a readable JWT.
 */
class JwtHandler(private val moshi: Moshi) {
    fun parse(token: String): JwtPayload? {
        val parts = token.split('.')
        if (parts.size < 2) return null
        return try {
            val json = String(Base64.getUrlDecoder().decode(parts[1]), Charsets.UTF_8)
            moshi.adapter(JwtPayload::class.java).fromJson(json)
        } catch (e: Exception) {
            null
        }
    }
}
