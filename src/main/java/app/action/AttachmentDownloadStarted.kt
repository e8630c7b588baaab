/*
 * Event carrying the conversation for which an attachment download started.
 */
package app.action

import app.model.Conversation

internal data class AttachmentDownloadStarted(
    val conversation: Conversation,
) : Event()
