/*
 * Effect carrying a request handler together with the conversation storage.
 */
package app.action

import app.dispatch11.RequestHandler
import storage.ConversationStore as ConversationKitStorage

internal data class UserAccess(
    val userProcessor: RequestHandler,
    val conversationKitStorage: ConversationKitStorage,
) : Effect()
