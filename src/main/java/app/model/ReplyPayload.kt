package app.model

/** The conversation kit's message: who wrote it, its text and when the server received it (seconds). */
data class ReplyPayload(
    val id: String,
    val author: MessageAuthor,
    val text: String?,
    val received: Double,
)

/** The author of a [ReplyPayload]: the app user or the business ([role]), with the name shown for it. */
data class MessageAuthor(
    val userId: String,
    val role: String,
    val displayName: String?,
)
