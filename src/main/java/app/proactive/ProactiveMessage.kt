package app.proactive

/** A proactive message the host app shows to start a conversation: its [id] and the [text] it opens with. */
data class ProactiveMessage(val id: Int, val text: String?)
