package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Writes an enum as its name and reads it back by name; a name the app does not know (a value
 * added on the server later) reads as defaultValue instead of failing.
 */
abstract class FallbackEnumSerializer(
    private val values: Array<Enum<*>>,
    private val defaultValue: Enum<*>,
) : KSerializer<Enum<*>> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor(defaultValue.javaClass.name, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Enum<*>) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): Enum<*> {
        val name = decoder.decodeString()
        return values.firstOrNull { it.name == name } ?: defaultValue
    }
}
