/*
 * Converts data transfer objects into the model types the screens use, and adds two modifiers that
 * clip content through a graphics layer.
 */
package app.statements.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import dto.ConversationItemDto
import dto.MessageListDto
import model.ConversationModel
import model.ConversationParticipantModel
import model.MessageItem

/** Clips the content to [shape] through a graphics layer. */
fun Modifier.clipToShape(shape: Shape): Modifier = graphicsLayer(shape = shape, clip = true)

/** Clips the content to the bounds of a graphics layer. */
fun Modifier.clipToLayerBounds(): Modifier = graphicsLayer(clip = true)

/**
 * Copies the nested conversation's fields one to one, while the participants come from the caller
 * rather than from the DTO.
 */
internal fun ConversationItemDto.toConversationModel(
    participants: List<ConversationParticipantModel>,
) = ConversationModel(
    id = conversation.id,
    latestMessage = conversation.latestMessage,
    avatarUrl = conversation.avatarUrl,
    dateTimeStamp = conversation.dateTimeStamp,
    conversationTitle = conversation.conversationTitle,
    participants = participants,
)

/**
 * A null items list gives an empty list, and a null title, message or time becomes an empty
 * string, so every MessageItem has non-null text.
 */
internal fun MessageListDto.toMessageList(): List<MessageItem> =
    items?.map { item ->
        MessageItem(
            id = item.id,
            timeStamp = item.timeStamp,
            title = item.title ?: "",
            message = item.message ?: "",
            time = item.time ?: "",
        )
    } ?: emptyList()
