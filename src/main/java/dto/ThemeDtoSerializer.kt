package dto

import kotlinx.serialization.KSerializer

/** The serializer of [ThemeDto] that SettingsDtoSerializer decodes both themes with. */
internal object ThemeDtoSerializer : KSerializer<ThemeDto> by ThemeDto.serializer()
