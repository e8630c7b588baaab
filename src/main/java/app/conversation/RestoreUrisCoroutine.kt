/*
 * Turns the restored URI strings held in UI state into reply attachments. It reads each URI's
 * display name and size from the content resolver and its type from UriUtils, then hands the list
 * to the view model for the callback's conversation.
 */
package app.conversation

import android.net.Uri
import android.provider.OpenableColumns
import app.common.UriUtils
import app.core.Action
import app.ui.model.ReplyAttachment
import kotlinx.coroutines.CoroutineScope

class RestoreUrisCoroutine(
    val repository: ConversationViewModel,
    val callback: Action
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // This clears the saved copy, but the list mapped below is read from uiState, so that list
        // is unaffected.
        repository.savedState.set(emptyList<String>(), "RESTORED_URIS_KEY")
        val attachments =
            repository.uiState.value
                .restoredUris.map { uriString ->
                val uri = Uri.parse(uriString)
                val cursor =
                    repository.fileResolver.context.contentResolver
                        .query(uri, null, null, null, null)
                cursor?.moveToFirst()
                // If the query returns no cursor, the name falls back to an empty string and the
                // size to 0.
                val displayName = cursor?.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)) ?: ""
                val size = cursor?.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)) ?: 0L
                cursor?.close()

                val type = UriUtils.typeOf(uri)
                ReplyAttachment(size, uri.toString(), displayName, type)
            }
        // The callback must be a ComposerCallback or the cast throws.
        repository.addAttachments(scope, attachments, (callback as ComposerCallback).conversationId)
    }
}
