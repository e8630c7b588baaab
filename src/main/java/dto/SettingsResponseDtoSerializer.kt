/*
 * Decodes and encodes the outer response object, whose only element is the settings object, which
 * it hands to SettingsDtoSerializer. deserialize reads elements until the decoder reports
 * completion, then throws if settings never appeared. serialize writes that one element inside a
 * structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object SettingsResponseDtoSerializer : GeneratedSerializer<SettingsResponseDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.SettingsResponseDto", this, 1).apply {
            addElement("settings", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SettingsDtoSerializer)

    override fun deserialize(decoder: Decoder): SettingsResponseDto {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var seen = 0
        var settings: SettingsDto? = null
        loop@ while (true) {
            // Any index other than 0 or DECODE_DONE throws UnknownFieldException; whether unknown
            // keys ever reach this point depends on how the decoder is configured.
            val i = dec.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    settings = dec.decodeSerializableElement(descriptor, 0, SettingsDtoSerializer, settings)
                    // With only one element, the mask is simply assigned 1 instead of being or-ed.
                    seen = 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // The settings field is required
        if ((seen and 1) != 1) {
            // Example: an empty object {} leaves seen = 0, so this throws a missing-field error
            // for settings.
            throwMissingFieldException(seen, 1, descriptor)
        }
        // settings is non-null here, because seen becomes 1 only after a non-null decode.
        return SettingsResponseDto(settings!!)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: SettingsResponseDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, SettingsDtoSerializer, value.settings)
        output.endStructure(descriptor)
    }
}
