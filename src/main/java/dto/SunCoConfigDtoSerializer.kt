package dto

import kotlinx.serialization.KSerializer

/** The serializer of [SunCoConfigDto] that SettingsDtoSerializer decodes sunco_config with. */
internal object SunCoConfigDtoSerializer : KSerializer<SunCoConfigDto> by SunCoConfigDto.serializer()
