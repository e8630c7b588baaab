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
 * The single required element multi_attachments at index 0 (mask bit 1); the Java class's constructor checks
 * the mask and reports the element missing.
 */
internal object AttachmentsRulesDtoSerializer : KSerializer<AttachmentsRulesDto> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("zendesk.android.settings.internal.model.AttachmentsRulesDto") {
            element("multi_attachments", Boolean.serializer().descriptor)
        }

    override fun deserialize(decoder: Decoder): AttachmentsRulesDto {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var seen = 0
        var multiAttachments = false
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    multiAttachments = dec.decodeBooleanElement(descriptor, 0)
                    seen = 1
                }
                else -> throw SerializationException("Unknown element index $i")
            }
        }
        dec.endStructure(descriptor)
        return AttachmentsRulesDto(seen, multiAttachments)
    }

    override fun serialize(encoder: Encoder, value: AttachmentsRulesDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeBooleanElement(descriptor, 0, value.multiAttachments)
        output.endStructure(descriptor)
    }
}
