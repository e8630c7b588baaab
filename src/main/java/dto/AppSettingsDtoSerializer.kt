package dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * The single required element multi_convo_enabled at index 0 (mask bit 1); the Java class's constructor checks
 * the mask and reports the element missing.
 */
internal object AppSettingsDtoSerializer : KSerializer<AppSettingsDto> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("zendesk.android.settings.internal.model.AppSettingsDto") {
            element("multi_convo_enabled", Boolean.serializer().descriptor)
        }

    override fun deserialize(decoder: Decoder): AppSettingsDto {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var seen = 0
        var isMultiConvoEnabled = false
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    isMultiConvoEnabled = dec.decodeBooleanElement(descriptor, 0)
                    seen = 1
                }
                else -> throw SerializationException("Unknown element index $i")
            }
        }
        dec.endStructure(descriptor)
        return AppSettingsDto(seen, isMultiConvoEnabled)
    }

    override fun serialize(encoder: Encoder, value: AppSettingsDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeBooleanElement(descriptor, 0, value.isMultiConvoEnabled)
        output.endStructure(descriptor)
    }
}
