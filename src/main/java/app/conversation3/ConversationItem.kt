/*
 * Holds the display data for one conversation row and passes its nullable timestamp up to
 * ListItem.
 */
package app.conversation3

import java.time.LocalDateTime

/**
 * As a data class, equality and copy cover every constructor field, colour ints included, so
 * changing only a colour makes two items unequal.
 */
data class ConversationItem(
    override val id: String,
    override val dateTimeStamp: LocalDateTime?,
    val formattedDateTimeStampString: String?,
    val participantName: String,
    val conversationTitle: String?,
    val avatarUrl: String,
    val latestMessage: String,
    val latestMessageOwner: String?,
    val unreadMessages: Int,
    val accessibilityTitle: String?,
    val unreadMessagesColor: Int,
    val dateTimestampTextColor: Int,
    val lastMessageTextColor: Int,
    val conversationParticipantsTextColor: Int,
    val conversationTitleTextColor: Int
) : ListItem(dateTimeStamp)
