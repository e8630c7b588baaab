package messaging.analytics

import analytics.AnalyticsEvent

/** The messaging screen was opened. */
internal object OpenAtmLimitsAction : AnalyticsEvent("messaging_opened")

/** The conversations list was shown. */
internal object ConversationListShownEvent : AnalyticsEvent("conversation_list_shown")

/** A conversation was opened. */
internal object ConversationOpenedEvent : AnalyticsEvent("conversation_opened")

/** A conversation was closed. */
internal object ConversationClosedEvent : AnalyticsEvent("conversation_closed")
