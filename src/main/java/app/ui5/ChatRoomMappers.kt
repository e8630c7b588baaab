/*
 * Draws small rounded indicator dots, builds a snapping fling for a lazy list and converts chat
 * room API data into the ChatRoom model. DotRow lays ColorDot boxes out centred with spacers
 * between them. toChatRoomFromResponse unwraps a response and hands its room to toChatRoom, which
 * turns string codes into enums, null lists into empty ones and date strings into parsed times.
 * mapMembers works on a ChatRoom that is already built.
 */
package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.chat.ChatRoom
import app.chat.ChatRoomStatus
import app.chat.ChatRoomType
import app.chat.api.ChatRoomDto
import app.chat.api.ChatRoomResponse
import app.chat.api.MessageDto
import app.theme.AppTheme
import app.theme.indicatorColor
import app.time.parseDateTime
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapperFlingBehavior
import dev.chrisbanes.snapper.SnapperLayoutInfo
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior

@Composable
fun ColorDot(
    color: Color,
    height: Dp,
    width: Dp,
    cornerRadius: Dp,
) {
    Box(
        modifier = Modifier
            .size(width = width, height = height)
            .background(color, RoundedCornerShape(cornerRadius)),
    )
}

@Composable
fun DotRow(
    count: Int,
    modifier: Modifier,
    color: Color = AppTheme.indicatorColor,
    dotHeight: Dp = 1.dp,
    dotWidth: Dp = 8.dp,
    spacing: Dp = 4.dp,
    cornerRadius: Dp = 4.dp,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
    ) {
        // Every dot except the last one is followed by a spacer
        for (index in 0 until count - 1) {
            // For count 3 the loop covers indices 0 and 1, giving dot, gap, dot, gap, then the
            // final dot; for count 1 the loop is empty and one dot is drawn with no gap.
            ColorDot(color, dotHeight, dotWidth, cornerRadius)
            Spacer(Modifier.width(spacing))
        }
        ColorDot(color, dotHeight, dotWidth, cornerRadius)
    }
}

/**
 * Returns a copy of the room in which each message has been passed through resolveMessage along
 * with the whole room, and every other field is unchanged.
 */
fun mapMembers(room: ChatRoom): ChatRoom = room.copy(
    messages = room.messages.map { resolveMessage(it, room) },
)

@OptIn(ExperimentalSnapperApi::class)
@Composable
fun rememberSnapLayout(listState: LazyListState): SnapperFlingBehavior {
    // Remembered so the fling behaviour gets the same lambda on each recomposition; it keeps the
    // target within one item of the start, so a fling starting at 5 with target 9 snaps to 6.
    val snapIndex = remember {
        { _: SnapperLayoutInfo, startIndex: Int, targetIndex: Int ->
            targetIndex.coerceIn(startIndex - 1, startIndex + 1)
        }
    }
    return rememberSnapperFlingBehavior(
        lazyListState = listState,
        snapIndex = snapIndex,
    )
}

fun ChatRoomDto.toChatRoom(
    currentUserId: String,
    messages: List<MessageDto>? = this.messages,
    isJoined: Boolean = false,
    metadata: Map<String, Any?>? = null,
): ChatRoom {
    // Only the exact string personal gives PERSONAL; any other value, null included, becomes
    // GROUP.
    val roomType = if (type == "personal") ChatRoomType.PERSONAL else ChatRoomType.GROUP
    val invited = invitedUsers ?: emptyList()
    val expiresAtTime = parseDateTime(expiresAt)

    // Null when members is null or no member has the current user's id; if the id repeats, the
    // first match is used.
    val currentMember = members
        ?.firstOrNull { it.userId == currentUserId }
        ?.let { toMemberInfo(it) }

    val memberInfos = (members ?: emptyList()).map { toMemberInfo(it) }

    // The messages parameter defaults to the DTO's own list, so a caller can pass another list;
    // null yields an empty list.
    val mappedMessages = messages?.map { toMessage(it) } ?: emptyList()

    val roomStatus = if (status == "active") ChatRoomStatus.ACTIVE else ChatRoomStatus.IDLE
    val updatedAtTime = parseDateTime(updatedAt)

    // Arguments are passed by position, so this order must match ChatRoom's constructor parameters
    // exactly.
    return ChatRoom(
        key,
        title,
        description,
        ownerId,
        roomType,
        isMuted,
        invited,
        expiresAtTime,
        score,
        currentMember,
        memberInfos,
        mappedMessages,
        isJoined,
        roomStatus,
        metadata,
        settings,
        updatedAtTime,
    )
}

fun ChatRoomResponse.toChatRoomFromResponse(currentUserId: String): ChatRoom {
    val currentDetail = detail
    // The merged map is not used
    details + (currentDetail.id to currentDetail)
    // A missing joined flag counts as not joined.
    val joined = isJoined ?: false
    val chatRoom = room
    return chatRoom.toChatRoom(currentUserId, messages, joined, chatRoom.metadata)
}
