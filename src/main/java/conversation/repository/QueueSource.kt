package conversation.repository

import app.api.ConversationKitApi
import app.conversation.ConversationEventType
import app.mapper.toDomainModel
import app.model.ConversationRequest
import app.conversation2.conversationKitService
import app.conversation2.loginUser
import conversation.dto.ActivityDataDto
import conversation.dto.ActivityDto
import conversation.dto.AppUserRequestDto
import conversation.dto.AuthorDto
import conversation.dto.ClientDto
import conversation.dto.ConversationDto
import conversation.dto.CoroutineHost
import conversation.dto.GetMessagesResponse
import conversation.dto.GetOrganizationByLocationId
import conversation.dto.LoadEditProfileStateContinuation
import conversation.dto.SendMessageDto
import conversation.dto.SendMessageRequestDto
import conversation.dto.SendMessageResponse
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.HttpException

/**
 * The messaging screens' conversations, read from and written to the conversation API as the
 * user signed in with [jwt] (the Zendesk sign-in's token), from the client [clientId]. Holds the
 * conversation last read, with its latest messages.
 */
class QueueSource internal constructor(
  private val api: ConversationKitApi,
  private val jwt: String,
  private val clientId: String,
) {
  private val authorization = "Bearer $jwt"
  private var appUserId: String? = null
  private val kit = conversationKitService(api, clientId)

  /** The conversation last read (null before the first), as the server answered it. */
  internal val conversation = MutableStateFlow<GetOrganizationByLocationId?>(null)

  /** The app user of the signed-in user, logged in on first use. */
  private suspend fun appUserId(): String =
    appUserId ?: kit.loginUser(jwt).id
      .also { appUserId = it }

  /** The user's conversations (first page), or NotFound when the server has none to list for the user. */
  internal suspend fun getConversations(): ConversationsLookup =
    try {
      Found(ConversationsPage(api.conversationApi.getConversations(authorization, api.appId, appUserId(), 0).conversations))
    } catch (e: HttpException) {
      NotFound
    }

  /** The user's conversations (first page); none when the server has none to list for the user. */
  internal suspend fun fetchAll(): CoroutineHost =
    try {
      api.conversationApi.getConversations(authorization, api.appId, appUserId(), 0)
    } catch (e: HttpException) {
      CoroutineHost(conversations = emptyList())
    }

  /**
   * The conversation [conversationId] with its latest messages, as the conversation kit models it
   * (the one held stays as it is); null when the server has no such conversation for the user.
   */
  internal suspend fun getConversationRequest(conversationId: String): ConversationRequest? =
    try {
      api.conversationApi.getConversation(authorization, api.appId, conversationId).let { read ->
        read.conversation.toDomainModel().copy(messages = read.messages.map { it.toDomainModel() })
      }
    } catch (e: HttpException) {
      null
    }

  /** The user's conversations from [offset] on (in the server's order), at most [limit] of them. */
  internal suspend fun fetchPage(offset: Int, limit: Int): List<ConversationDto> =
    api.conversationApi.getConversations(authorization, api.appId, appUserId(), offset).conversations.take(limit)

  /**
   * Reads the conversation [conversationId] with its latest messages; with no id, the user's
   * default conversation (else its first one), started when the user has none.
   */
  internal suspend fun getConversation(conversationId: String?): GetOrganizationByLocationId {
    val id = conversationId ?: when (val conversations = getConversations()) {
      is Found -> conversations.value.items.let { items -> (items.firstOrNull { it.isDefault } ?: items.firstOrNull())?.id }
      is NotFound -> null
    }
    val read = if (id != null) {
      api.conversationApi.getConversation(authorization, api.appId, id)
    } else {
      api.conversationApi.createConversation(
        authorization, api.appId, appUserId(), LoadEditProfileStateContinuation(client = ClientDto(id = clientId)),
      )
    }
    val held = conversation.value
    // Read again, the conversation keeps the earlier messages loaded before its latest page (when that page joins them).
    val older = if (held?.conversation?.id == read.conversation.id && read.messages.isNotEmpty() &&
      held.messages.any { it.received >= read.messages.first().received }
    ) {
      held!!.messages.filter { it.received < read.messages.first().received }
    } else {
      emptyList()
    }
    conversation.value = if (older.isEmpty()) read else read.copy(messages = older + read.messages, hasPrevious = held!!.hasPrevious)
    return read
  }

  /** Reads the page of messages before [beforeTimestamp] and adds it to the conversation [conversationId] held. */
  internal suspend fun fetchMessages(conversationId: String, beforeTimestamp: Double): GetMessagesResponse {
    val page = api.conversationApi.getMessages(authorization, api.appId, conversationId, beforeTimestamp)
    conversation.value?.takeIf { it.conversation.id == conversationId }?.let { held ->
      conversation.value = held.copy(messages = page.messages + held.messages, hasPrevious = page.hasPrevious)
    }
    return page
  }

  /** Tells the server of the user's activity [type] (typing, read) in the conversation [conversationId]. */
  internal suspend fun sendActivity(type: ConversationEventType, conversationId: String) {
    api.conversationApi.sendActivity(
      authorization, api.appId, conversationId,
      ActivityDataDto(AuthorDto(appUserId = appUserId(), client = ClientDto(id = clientId)), ActivityDto(type.type)),
    )
  }

  /** Reads the conversation last read again, so it holds what the server holds now. */
  suspend fun sync() {
    conversation.value?.let { getConversation(it.conversation.id) }
  }

  /** Sends [text] by the user into the conversation [conversationId]; the server answers the stored message. */
  internal suspend fun sendMessage(conversationId: String, text: String): SendMessageResponse =
    api.conversationApi.sendMessage(
      authorization, api.appId, conversationId,
      SendMessageRequestDto(AuthorDto(appUserId = appUserId(), client = ClientDto(id = clientId)), SendMessageDto(text = text)),
    )
}
