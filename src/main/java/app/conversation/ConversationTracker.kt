package app.conversation

import androidx.lifecycle.LifecycleCoroutineScope
import conversation.repository.QueueSource

/**
 * Follows the user's conversations on the server ([backend]) after the conversation screen is left:
 * its work runs in [scope], the app process's, so leaving the screen does not cancel it.
 */
class ConversationTracker(val scope: LifecycleCoroutineScope, val backend: QueueSource)
