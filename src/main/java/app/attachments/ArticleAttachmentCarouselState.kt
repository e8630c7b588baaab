/*
 * An immutable snapshot that the carousel adapter reads; every field defaults to empty or zero.
 */
package app.attachments

data class ArticleAttachmentCarouselState(
    val attachmentListData: List<ArticleAttachmentItem> = emptyList(),
    val textColor: Int = 0,
    val navigationButtonBackgroundColor: Int = 0,
    val focusedStateBorderColor: Int = 0
)
