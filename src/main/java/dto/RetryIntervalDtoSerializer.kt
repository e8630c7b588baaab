/*
 * Reads and writes RetryIntervalDto one element at a time through a kotlinx.serialization decoder
 * or encoder. deserialize loops over the indices the decoder reports, stores each int and sets
 * that int's bit in a mask. It then ends the structure and refuses to build the object unless both
 * bits are set. serialize emits regular, then aggressive.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object RetryIntervalDtoSerializer : GeneratedSerializer<RetryIntervalDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.RetryIntervalDto", this, 2).apply {
            addElement("regular", false)
            addElement("aggressive", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Int.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): RetryIntervalDto {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit 1 marks regular and bit 2 marks aggressive; if a key is repeated in the input, it is
        // read again and the later value wins.
        var seen = 0
        var regular = 0
        var aggressive = 0
        loop@ while (true) {
            val i = dec.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    regular = dec.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    aggressive = dec.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // Every field is required
        if ((seen and 3) != 3) {
            // Example: input holding only aggressive leaves seen = 2, and 2 and 3 = 2, which is
            // not 3, so this throws; the zero defaults are never returned.
            throwMissingFieldException(seen, 3, descriptor)
        }
        return RetryIntervalDto(regular, aggressive)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * Both elements are always written with no default-skipping, since neither has a default
     * value.
     */
    override fun serialize(encoder: Encoder, value: RetryIntervalDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.regular)
        output.encodeIntElement(descriptor, 1, value.aggressive)
        output.endStructure(descriptor)
    }
}
