package app.event

import app.ui5.ConversationEvent
import java.io.File

/** A file attachment of the conversation [conversationUrl] (its id) is stored at [file]: the screen showing that conversation opens it. */
data class FileAttachmentEvent(val conversationUrl: String, val file: File) : ConversationEvent()
