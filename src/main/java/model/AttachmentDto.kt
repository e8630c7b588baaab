/*
 * Holds one article attachment decoded from JSON by kotlinx.serialization, mapping each snake_case
 * key onto a Kotlin property.
 */
package model

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.LocalDateTime

@Serializable
internal data class AttachmentDto(
    @SerialName("article_id")
    val articleId: Long,
    @SerialName("content_type")
    val contentType: String? = null,
    @SerialName("content_url")
    val contentUrl: String? = null,
    @SerialName("created_at")
    @Contextual
    val createdAt: LocalDateTime? = null,
    @SerialName("display_file_name")
    val displayFileName: String? = null,
    @SerialName("file_name")
    val fileName: String? = null,
    @SerialName("relative_path")
    val relativePath: String? = null,
    @SerialName("updated_at")
    @Contextual
    val updatedAt: LocalDateTime? = null,
    val id: Long,
    val inline: Boolean? = null,
    val size: Long? = null,
    val url: String? = null,
)
