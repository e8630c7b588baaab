package messaging.viewmodel

/** The screen the messaging entry point resolves to. */
public sealed interface ShowCardLockedEffect

/**
 * The conversation screen: [conversationId] names the conversation, or null for the user's default one;
 * [notificationId] is the push notification it was opened from, if any.
 */
public data class CloseAction(
  public val conversationId: String?,
  public val notificationId: Int?,
) : ShowCardLockedEffect

/** The list of the user's conversations. */
public object ConversationsListScreen : ShowCardLockedEffect

/** Resolution failed with [error]. */
public data class BlockerEffect(public val error: Throwable) : ShowCardLockedEffect

internal val CONVERSATION_SCREEN: ShowCardLockedEffect = CloseAction(conversationId = null, notificationId = null)

internal val CONVERSATION_LIST_SCREEN: ShowCardLockedEffect = ConversationsListScreen
