package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of updateAppUserLocale, e.g. "en-US". */
@Serializable
internal data class UpdateAppUserLocaleDto(
    @SerialName("locale")
    val locale: String,
)
