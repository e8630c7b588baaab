/*
 * Adapts the Serializer interface to kotlinx JSON and decodes JWT payloads into JwtPayload.
 * parseJwt reports failures as outcomes, while deserialize reports them as null.
 */
package app.action

import app.model.Outcome as ConversationKitResult
import app.model.Outcome.Failure as FailureResult
import app.model.Outcome.Success as SuccessResult
import app.storage.Serializer
import app.user.JwtPayload
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okio.ByteString.Companion.decodeBase64

public class JwtJsonSerializer internal constructor(private val json: Json) : Serializer {

    @Suppress("unused")
    public constructor() : this(Json {
        // Unknown keys are skipped, so extra fields in stored JSON or token payloads don't fail
        // decoding.
        ignoreUnknownKeys = true
    })

    override fun <T> serialize(type: Class<T>, obj: T): String {
        return json.encodeToString(json.serializersModule.serializer(type) as KSerializer<T>, obj)
    }

    /** Decodes the Base64 payload segment of [jwt]. */
    @Suppress("TooGenericExceptionCaught")
    public fun parseJwt(jwt: String): ConversationKitResult {
        return try {
            // Takes the middle segment, so "h.p.s" gives "p"; a token without a dot throws here
            // and becomes a Failure.
            val split = jwt.split('.')[1]
            // Invalid Base64 yields an empty string, which then fails to decode and becomes a
            // Failure.
            val decoded = split.decodeBase64()?.let { String(it.toByteArray(), Charsets.UTF_8) } ?: ""

            val result = json.decodeFromString(JwtPayload.serializer(), decoded)
            SuccessResult(result)
        } catch (e: Exception) {
            FailureResult(e)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun <T> deserialize(type: Class<T>, json: String): T? {
        return try {
            this.json.decodeFromString(this.json.serializersModule.serializer(type), json) as T
        } catch (e: Exception) {
            null
        }
    }
}
