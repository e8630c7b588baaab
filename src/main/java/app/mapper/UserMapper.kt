package app.mapper

import app.model.Conversation
import app.model.JwtToken
import app.model.MessageAuthor
import app.model.ReplyPayload
import app.model.User
import conversation.dto.AppUserResponse
import conversation.dto.ConversationDto
import conversation.dto.MessageDto

/** The app user the server answered, read from the client [clientId] (logged in with [jwt], if so). */
internal fun AppUserResponse.toDomainModel(clientId: String, jwt: JwtToken? = null): User =
    User(
        id = appUser.id,
        userId = appUser.userId,
        clientId = clientId,
        conversations = conversations.map { it.toDomainModel() },
        sessionToken = sessionToken,
        jwt = jwt,
    )

internal fun ConversationDto.toDomainModel(): Conversation =
    Conversation(
        id = id,
        type = type,
        displayName = displayName,
        isDefault = isDefault,
        messages = messages.orEmpty().map { it.toDomainModel() },
    )

internal fun MessageDto.toDomainModel(): ReplyPayload =
    ReplyPayload(
        id = id,
        author = MessageAuthor(userId = authorId, role = role, displayName = name),
        text = text,
        received = received,
    )
