package model

/** A text message: [text] as written, [altText] the short text the sender gave alongside it (if any). */
data class TextContent(val text: String, val altText: String? = null) : MessageContent
