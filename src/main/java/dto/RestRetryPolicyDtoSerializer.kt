/*
 * Converts RestRetryPolicyDto to and from any kotlinx.serialization format, using element indices
 * fixed by the descriptor. deserialize reads keys in whatever order the decoder reports them and
 * records each one in a bit mask. It builds the object only once all three bits are set. serialize
 * writes the three elements in index order and hands the nested intervals object to
 * RetryIntervalDtoSerializer. The file-level suppressions let it reach library internals such as
 * throwMissingFieldException.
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

internal object RestRetryPolicyDtoSerializer : GeneratedSerializer<RestRetryPolicyDto> {
    /**
     * The order of addElement calls fixes the indices 0, 1 and 2 that deserialize and serialize
     * use; the false flag marks each element as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.RestRetryPolicyDto", this, 3).apply {
            addElement("intervals", false)
            addElement("backoffMultiplier", false)
            addElement("maxRetries", false)
        }

    /**
     * Entry i must be the serializer for descriptor element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(RetryIntervalDtoSerializer, Int.serializer(), Int.serializer())

    override fun deserialize(decoder: Decoder): RestRetryPolicyDto {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bit 1 is intervals, 2 is backoffMultiplier and 4 is maxRetries; the zero starting values
        // below are placeholders that are never returned, because a missing key throws first.
        var seen = 0
        var intervals: RetryIntervalDto? = null
        var backoffMultiplier = 0
        var maxRetries = 0
        loop@ while (true) {
            val i = dec.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    intervals = dec.decodeSerializableElement(descriptor, 0, RetryIntervalDtoSerializer, intervals)
                    seen = seen or 1
                }
                1 -> {
                    backoffMultiplier = dec.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    maxRetries = dec.decodeIntElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // Every field is required
        if ((seen and 7) != 7) {
            // Example: input with only intervals and maxRetries gives seen = 5, and 5 and 7 = 5,
            // so this throws and reports backoffMultiplier as missing.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // intervals cannot be null here, because its bit is set only right after a decode of the
        // non-nullable intervals element.
        return RestRetryPolicyDto(intervals!!, backoffMultiplier, maxRetries)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: RestRetryPolicyDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, RetryIntervalDtoSerializer, value.intervals)
        output.encodeIntElement(descriptor, 1, value.backoffMultiplier)
        output.encodeIntElement(descriptor, 2, value.maxRetries)
        output.endStructure(descriptor)
    }
}
