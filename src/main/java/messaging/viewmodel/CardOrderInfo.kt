package messaging.viewmodel

/** The messaging screen's state, as MessagingViewModel publishes it to MessagingActivity. */
public sealed interface CardOrderInfo

/** Nothing is shown yet: the state before the first event, and again after the conversation screen is left. */
public object ConversationsListScreenState : CardOrderInfo

/** The screen to show is being resolved. */
public object GetCardAccountAndDisputeBalance : CardOrderInfo

/** Entry-point resolution failed with [error]; the activity offers a retry. */
public data class LoadSettingsContinuation(public val error: Throwable) : CardOrderInfo
