package app.conversation

import conversation.repository.QueueSource

/** Brings the conversation screen's state up to date from [store], the user's conversations on the server. */
class ConversationStateRefresher(val store: QueueSource)
