/*
 * Wire form of the settings object inside a settings response. Properties with a default value may
 * be absent from input. The rest must appear, including the nullable identifier, which may be
 * present as null.
 */
package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SettingsDto(

    @SerialName("identifier")
    val identifier: String?,

    @SerialName("light_theme")
    val lightTheme: ThemeDto,

    @SerialName("dark_theme")
    val darkTheme: ThemeDto,

    @SerialName("show_zendesk_logo")
    val showZendeskLogo: Boolean? = null,

    @SerialName("attachments_enabled")
    val isAttachmentsEnabled: Boolean,

    @SerialName("native_messaging")
    val nativeMessaging: NativeMessagingDto,

    @SerialName("sunco_config")
    val sunCoConfigDto: SunCoConfigDto? = null,

    @SerialName("attachment_rules")
    val attachmentRulesDto: AttachmentsRulesDto? = null,
)
