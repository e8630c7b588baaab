package elveren

import androidx.annotation.ColorInt
import avatar.AvatarImageState

/**
 * ElveRenState helps you to provide the UI state for a single conversation cell in the
 * conversation list.
 *
 * Note:
 * You need to Populate [accessibilityTitle] property so [ElveRenView] instance
 * can pass it as content description for the proper functioning of accessibility service.
 *
 * @property participants is the list of participant names.
 * @property conversationTitle will be the title of the conversation content, e.g.,
 * "About Lunch plans".
 * @property lastMessage will be the actual content of the last message, e.g., "Where are you?".
 * @property lastMessageOwner will tell if last message is send by current user, e.g., "You".
 * @property dateTimeStamp will be the last updated timestamp of last message content,
 * e.g., "4:48 PM".
 * @property avatarImageState will be the nullable avatar image state of the last message owner.
 * @property unreadMessagesCount is the count of unread messages e.g., 100, 3. If count
 * value is 0, the views will be hidden.
 * @property clickListener will be executed when user taps on the conversation cell.
 * @property accessibilityTitle if content to use as content description in ElveRenView.
 * @property unreadMessagesCountColor is the Color int to use as the background color of unread
 * count label.
 * @property dateTimestampTextColor is the Color int to use as the text color of time stamp label.
 * @property lastMessageTextColor is the Color int to use as the text color of last message label.
 * @property conversationParticipantsTextColor is the Color int to use as the text color of
 * participant label.
 * @property conversationTitleTextColor is the Color int to use as the text color of title label.
 */
data class ElveRenState(
    val participants: String,
    val conversationTitle: String,
    val lastMessage: String,
    val lastMessageOwner: String?,
    val avatarImageState: AvatarImageState?,
    val dateTimeStamp: String,
    val unreadMessagesCount: Int,
    val clickListener: () -> Unit,
    val accessibilityTitle: String,
    @get:ColorInt
    val unreadMessagesCountColor: Int,
    @get:ColorInt
    val dateTimestampTextColor: Int,
    @get:ColorInt
    val lastMessageTextColor: Int,
    @get:ColorInt
    val conversationParticipantsTextColor: Int,
    @get:ColorInt
    val conversationTitleTextColor: Int,
)
