package conversation.base

/**
 * Marker of the chat's Retrofit interfaces (ConversationApi): each is created by
 * app.api.ConversationKitApi on the chat's base URL; it declares no members of its own.
 */
internal interface BaseApi
