package app.conversation

import conversation.repository.QueueSource

/** What the conversation screen works through: [backend], the user's conversations on the server. */
class ConversationInteractor(val backend: QueueSource)
