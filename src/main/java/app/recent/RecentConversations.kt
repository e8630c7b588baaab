package app.recent

/** The conversations the user was in lately, the one left last at the end. */
object RecentConversations {
    val entries: MutableList<ConversationKey> = mutableListOf()
}
