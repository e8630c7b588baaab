/*
 * Maps SettingsDto to and from a kotlinx.serialization format and hands nested objects to the
 * theme, native messaging, config and attachment rules serializers. deserialize collects elements
 * in any order and marks each index it sees in a bit mask. After the structure ends, it checks the
 * mask against the five required elements before constructing the DTO. serialize writes elements
 * in index order. It always writes the required ones, and writes the three optional ones only when
 * they are non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object SettingsDtoSerializer : GeneratedSerializer<SettingsDto> {
    /**
     * Index order here must match the constructor parameters and the element numbers used below;
     * true marks elements 3, 6 and 7 as optional, and these are the only three properties with
     * defaults in SettingsDto.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("zendesk.android.settings.internal.model.SettingsDto", this, 8).apply {
            addElement("identifier", false)
            addElement("light_theme", false)
            addElement("dark_theme", false)
            addElement("show_zendesk_logo", true)
            addElement("attachments_enabled", false)
            addElement("native_messaging", false)
            addElement("sunco_config", true)
            addElement("attachment_rules", true)
        }

    /**
     * Entry i serves element i; the nullable wrappers match the nullable properties, including
     * identifier, which is nullable yet required.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            ThemeDtoSerializer,
            ThemeDtoSerializer,
            Boolean.serializer().nullable,
            Boolean.serializer(),
            NativeMessagingDtoSerializer,
            SunCoConfigDtoSerializer.nullable,
            AttachmentsRulesDtoSerializer.nullable
        )

    override fun deserialize(decoder: Decoder): SettingsDto {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        // Bits 0x01 to 0x80 follow element indices 0 to 7, so element n sets bit 1 shl n.
        var seen = 0
        var identifier: String? = null
        var lightTheme: ThemeDto? = null
        var darkTheme: ThemeDto? = null
        var showZendeskLogo: Boolean? = null
        // false is only a placeholder: if attachments_enabled never appeared, the mask check
        // throws before this value could be used.
        var isAttachmentsEnabled = false
        var nativeMessaging: NativeMessagingDto? = null
        var sunCoConfigDto: SunCoConfigDto? = null
        var attachmentRulesDto: AttachmentsRulesDto? = null
        loop@ while (true) {
            val i = dec.decodeElementIndex(descriptor)
            when (i) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // An explicit null is accepted here; it still counts as present and sets bit
                    // 1.
                    identifier =
                        dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), identifier)
                    seen = seen or 1
                }
                1 -> {
                    lightTheme =
                        dec.decodeSerializableElement(descriptor, 1, ThemeDtoSerializer, lightTheme)
                    seen = seen or 2
                }
                2 -> {
                    darkTheme =
                        dec.decodeSerializableElement(descriptor, 2, ThemeDtoSerializer, darkTheme)
                    seen = seen or 4
                }
                3 -> {
                    showZendeskLogo = dec.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        Boolean.serializer(),
                        showZendeskLogo
                    )
                    seen = seen or 8
                }
                4 -> {
                    isAttachmentsEnabled = dec.decodeBooleanElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    nativeMessaging =
                        dec.decodeSerializableElement(descriptor, 5, NativeMessagingDtoSerializer, nativeMessaging)
                    seen = seen or 0x20
                }
                6 -> {
                    sunCoConfigDto =
                        dec.decodeNullableSerializableElement(descriptor, 6, SunCoConfigDtoSerializer, sunCoConfigDto)
                    seen = seen or 0x40
                }
                7 -> {
                    attachmentRulesDto =
                        dec.decodeNullableSerializableElement(
                            descriptor,
                            7,
                            AttachmentsRulesDtoSerializer,
                            attachmentRulesDto
                        )
                    seen = seen or 0x80
                }
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // Fields 0, 1, 2, 4 and 5 are required
        if ((seen and 0x37) != 0x37) {
            // 0x37 = 55 = bits 0x01, 0x02, 0x04, 0x10 and 0x20. Example: every key except
            // attachments_enabled gives seen = 0xEF, and 0xEF and 0x37 = 0x27, so this throws.
            throwMissingFieldException(seen, 55, descriptor)
        }
        // The !! calls hold because bits 0x02, 0x04 and 0x20 are set only after non-null decodes;
        // optional fields that were never seen stay at their null defaults.
        return SettingsDto(
            identifier, lightTheme!!, darkTheme!!, showZendeskLogo, isAttachmentsEnabled,
            nativeMessaging!!, sunCoConfigDto, attachmentRulesDto
        )
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun serialize(encoder: Encoder, value: SettingsDto) {
        val output = encoder.beginStructure(descriptor)
        // identifier is always written, as null when it has no value, because the descriptor marks
        // it required.
        output.encodeNullableSerializableElement(
            descriptor,
            0,
            String.serializer(),
            value.identifier
        )
        output.encodeSerializableElement(descriptor, 1, ThemeDtoSerializer, value.lightTheme)
        output.encodeSerializableElement(descriptor, 2, ThemeDtoSerializer, value.darkTheme)
        // Example: with showZendeskLogo null and a format that does not encode defaults, the key
        // is omitted, and decoding that output leaves it null again.
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.showZendeskLogo != null) {
            output.encodeNullableSerializableElement(
                descriptor, 3, Boolean.serializer(),
                value.showZendeskLogo
            )
        }
        output.encodeBooleanElement(descriptor, 4, value.isAttachmentsEnabled)
        output.encodeSerializableElement(descriptor, 5, NativeMessagingDtoSerializer, value.nativeMessaging)
        // Same rule as element 3: the element is omitted only when it is null and defaults are not
        // encoded.
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.sunCoConfigDto != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                6,
                SunCoConfigDtoSerializer,
                value.sunCoConfigDto
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.attachmentRulesDto != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                7,
                AttachmentsRulesDtoSerializer,
                value.attachmentRulesDto
            )
        }
        // endStructure closes the object only after every element has been written, optional ones
        // included.
        output.endStructure(descriptor)
    }
}
