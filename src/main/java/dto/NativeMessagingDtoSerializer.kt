package dto

import kotlinx.serialization.KSerializer

/** The serializer of [NativeMessagingDto] that SettingsDtoSerializer decodes native_messaging with. */
internal object NativeMessagingDtoSerializer : KSerializer<NativeMessagingDto> by NativeMessagingDto.serializer()
