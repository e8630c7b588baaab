package app.proactive

/**
 * The proactive messages the host app shows to the user ([messages], by id), with the unread count
 * and the badge the kit keeps for them.
 */
class ProactiveRepository(private val messages: Map<Int, ProactiveMessage> = emptyMap()) {
    /** The unread messages counted since the last reset. */
    var unreadCount: Int = 0
        private set

    /** The count shown on the app's badge. */
    var badgeCount: Int = 0
        private set

    suspend fun findProactiveMessage(messageId: Int): ProactiveMessage? = messages[messageId]

    suspend fun resetUnreadCount() {
        unreadCount = 0
    }

    suspend fun updateBadge(badgeCount: Int) {
        this.badgeCount = badgeCount
    }
}
