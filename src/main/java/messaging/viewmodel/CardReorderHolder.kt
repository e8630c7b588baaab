package messaging.viewmodel

/** An event MessagingActivity sends to MessagingViewModel. */
public sealed interface CardReorderHolder

/** Retry the entry-point resolution after it failed. */
public object CardEntryViewState : CardReorderHolder

/** Open the conversation [conversationId] (a push notification's). */
public data class BackAction(public val conversationId: String) : CardReorderHolder

/** The conversation screen was left. */
public object CardEntryViewModel : CardReorderHolder
