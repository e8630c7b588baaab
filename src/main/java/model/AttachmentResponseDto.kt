/*
 * Wraps a response's attachment list under the article_attachments key.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key decodes to a null list, not an empty one.
 */
@Serializable
@SerialName("zendesk.guidekit.android.internal.rest.model.AttachmentResponseDto")
internal data class AttachmentResponseDto(
    @SerialName("article_attachments")
    val articleAttachments: List<AttachmentDto>? = null,
)
