/*
 * One attachment row; the adapter displays its title, type and size.
 */
package app.attachments

data class ArticleAttachmentItem(
    val id: Long,
    val title: String,
    val type: String,
    val size: Long,
    val contentUrl: String
)
