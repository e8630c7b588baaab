package app.action

import app.dispatch11.RequestHandler

/**
 * Effect pairing the user request handler with conversation storage.
 */
internal data class UserAccess(
    val userProcessor: RequestHandler,
    val conversationKitStorage: ConversationKitStorage,
) : Effect()
