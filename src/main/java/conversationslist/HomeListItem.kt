package conversationslist

/** One conversation of the list, as its row shows it. */
data class HomeListItem(
    val id: String,
    val title: String,
    val lastMessage: String,
    val lastMessageOwner: String?,
    val avatarUrl: String?,
    val dateTimeStamp: String,
    val unreadMessagesCount: Int,
)
