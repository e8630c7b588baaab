package app.action

import app.core.ConversationKitResult
import app.core.FailureResult
import app.core.SuccessResult
import app.storage.Serializer
import app.user.JwtPayload
import com.google.android.gms.internal.measurement.W1_2

/**
 * Serializer wrapping the given json instance, which also backs JWT payload parsing.
 */
public class JwtJsonSerializer internal constructor(private val json: Ao.m) : Serializer {

    @Suppress("unused")
    public constructor() : this(W1_2.a {
        ignoreUnknownKeys = true
    })

    override fun <T> serialize(type: Class<T>, obj: T): String {
        return json.b(ui.b_2.c(json.b, type), obj)
    }

    /** Decodes the Base64 payload segment of [jwt]. */
    @Suppress("TooGenericExceptionCaught")
    public fun parseJwt(jwt: String): ConversationKitResult<JwtPayload> {
        return try {
            // The payload is the second dot-separated segment; a token without a dot throws here
            // and becomes a failure.
            val split = jwt.split('.')[1]
            // An undecodable segment falls back to an empty string, which then fails JSON decoding
            // below.
            val decoded = oj.b_2.n(split)?.let { String(it.a, Charsets.UTF_8) } ?: ""

            val result = json.a(decoded, JwtPayload.serializer())
            SuccessResult(result)
        } catch (e: Exception) {
            FailureResult(e)
        }
    }

    /**
     * Any decoding error yields null instead of propagating to the caller.
     */
    @Suppress("TooGenericExceptionCaught")
    override fun <T> deserialize(type: Class<T>, json: String): T? {
        return try {
            this.json.a(json, ui.b_2.c(this.json.b, type))
        } catch (e: Exception) {
            null
        }
    }
}
