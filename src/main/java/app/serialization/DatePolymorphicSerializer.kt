package app.serialization

import java.time.Instant
import java.util.Date
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonPrimitive

/**
 * A Date written as ISO-8601 UTC text; read from that text or from a number of seconds since the
 * epoch (fractions kept to the millisecond), whichever the JSON holds.
 */
object DatePolymorphicSerializer : KSerializer<Date> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("app.serialization.Date", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString(value.toInstant().toString())
    }

    override fun deserialize(decoder: Decoder): Date {
        if (decoder is JsonDecoder) {
            val primitive: JsonPrimitive = decoder.decodeJsonElement().jsonPrimitive
            return if (primitive.isString) {
                Date.from(Instant.parse(primitive.content))
            } else {
                Date((primitive.double * 1000).toLong())
            }
        }
        return Date.from(Instant.parse(decoder.decodeString()))
    }
}
