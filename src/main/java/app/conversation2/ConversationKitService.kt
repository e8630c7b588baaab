/*
 * Turns ConversationKit actions into results. dispatch routes each action to a handler that reads
 * or writes the session repository, the user store, the proactive message repository or the user
 * API. Creating a user and logging one in with a JWT both follow the same path: they build a
 * participant from the app id plus the stored user id and access token, call the API, map the
 * response to a domain user and save it to the store before reporting success. Errors from those
 * calls come back as result objects: HTTP 401 and 403 become UnauthorizedResult, other errors are
 * wrapped in Failure, and coroutine cancellation is rethrown. The other handlers are thin reads or
 * writes of stored values such as the visit type, push token, integration id, unread count and
 * badge.
 */
package app.conversation2

import app.action.Action
import app.action.ActionDispatcher
import app.action.ActionDone
import app.action.ActionResult
import app.action.CheckForPersistedUserResult
import app.action.ClientDtoProvider
import app.action.CreateUser
import app.action.CreateUserResult
import app.action.FetchCurrentUserAction
import app.action.FindProactiveMessage as GetProactiveMessage
import app.action.GetProactiveMessage as GetProactiveMessageResult
import app.action.ReadVisitType as GetVisitType
import app.action.GetVisitType as GetVisitTypeResult
import app.action.IntegrationIdCached
import app.action.JwtJsonSerializer as JwtDecoder
import app.action.LoginUser
import app.action.LoginUserResult
import app.action.NetworkConnectionChanged
import app.action.NetworkConnectionStatusUpdate
import app.action.NoOpResult
import app.action.PreparePushToken
import app.action.PreparePushTokenResult
import app.action.PushCacheIntegrationId
import app.action.ResetUnreadCountAction
import app.action.SessionRepository
import app.action.SetVisitType
import app.action.UnauthorizedResult
import app.action.UpdateBadgeCountAction
import app.api.ConversationKitApi
import conversation.dto.LoadEditProfileStateContinuation as ConversationPayload
import conversation.dto.AppUserRequestDto as ConversationRequest
import app.dto.ConversationType
import conversation.dto.ClientDto as Participant
import app.kit.ConversationKitSettings
import app.model.Outcome.Failure
import app.model.Outcome.Success
import app.logging.Errors
import conversation.dto.AppUserRequestDto as UserUpdateRequest
import app.mapper.toDomainModel
import app.metadata.MetadataProvider
import app.model.Config
import app.model.ConversationScope
import app.model.JwtToken
import app.proactive.ProactiveRepository
import app.util.JwtResults
import app.util.isExpired
import java.util.concurrent.CancellationException
import kotlinx.serialization.SerializationException
import retrofit2.HttpException
import storage.ConversationStore
import zendesk.conversationkit.android.internal.exception.JwtIsExpiredException

/**
 * Handles ConversationKit actions using the user API, the local user store,
 * the session repository and the proactive message repository.
 *
 * @param conversationKitSettings Conversation Kit SDK settings
 * @param config SDK configuration (provides the client id)
 * @param api API client used to create and log in users
 * @param clientDtoProvider Provider for creating Participant DTOs
 * @param store Store for the current user
 * @param repository Repository for session values (userId, accessToken, visit type, push token, integration id)
 * @param proactiveRepository Repository for proactive messages, unread count and badge
 * @param metadataProvider Provider for the metadata sent when a conversation starts
 */
internal class ConversationKitService(
    private val conversationKitSettings: ConversationKitSettings,
    private val config: Config,
    private val api: ConversationKitApi,
    private val clientDtoProvider: ClientDtoProvider,
    private val store: ConversationStore,
    private val repository: SessionRepository,
    private val proactiveRepository: ProactiveRepository,
    private val metadataProvider: MetadataProvider,
) : ActionDispatcher {
    /**
     * Created once per service and reused by every loginUser call to parse the incoming JWT.
     */
    private val jwtDecoder = JwtDecoder()

    /**
     * Maps each action type to its handler and returns that handler's result.
     * NetworkConnectionStatusUpdate needs no storage, so it is answered inline by echoing its
     * connection status. An action type not listed here is logged as a warning and answered with
     * NoOpResult instead of throwing.
     */
    override suspend fun dispatch(action: Action): ActionResult {
        return when (action) {
            is NetworkConnectionStatusUpdate -> NetworkConnectionChanged(action.connectionStatus)
            is CreateUser -> createUser(action)
            is LoginUser -> loginUser(action)
            is FetchCurrentUserAction -> fetchCurrentUser()
            is PreparePushToken -> preparePushToken(action)
            is PushCacheIntegrationId -> cacheIntegrationId(action)
            is GetVisitType -> getVisitType()
            is SetVisitType -> setVisitType(action)
            is ResetUnreadCountAction -> resetUnreadCount(action)
            is GetProactiveMessage -> getProactiveMessage(action)
            is UpdateBadgeCountAction -> updateBadgeCount(action)
            else -> {
                Errors.w { "$action is not handled by the service." }
                NoOpResult
            }
        }
    }

    /**
     * Returns the personal conversation-start payload only when metadata is available and
     * non-empty and the type is CONVERSATION_START. Every other case yields null, which createUser
     * passes on as the request's conversation. For example, a PROACTIVE type gives null even when
     * metadata is present, and a null metadata result returns before the type is checked.
     */
    suspend fun buildConversationStart(
        publicUser: Participant,
        messageType: ConversationType
    ): ConversationPayload? {
        val deviceMetadata = metadataProvider.loadMetadata() ?: return null;

        if (deviceMetadata.isNotEmpty() && messageType == ConversationType.CONVERSATION_START) {
            return ConversationPayload(
                type = ConversationScope.PERSONAL.value,
                intent = ConversationType.CONVERSATION_START.intent,
                client = publicUser,
                metadata = deviceMetadata,
            )
        } else {
            return null
        }
    }

    /**
     * Caches the given integration id.
     * @param action [PushCacheIntegrationId] containing the integration ID to cache
     * @return [IntegrationIdCached] with the cached integration ID
     */
    suspend fun cacheIntegrationId(action: PushCacheIntegrationId): ActionResult {
        val integrationId = action.integrationId
        repository.cacheIntegrationId(integrationId)
        return IntegrationIdCached(action.integrationId)
    }

    /**
     * Reports what is persisted without any network call: the stored user, a Success carrying
     * Unit, and the user id read from the repository as the third argument.
     */
    suspend fun fetchCurrentUser(): ActionResult {
        val user = store.getUser()
        val token = repository.getUserId()
        val result = Success(Unit)
        return CheckForPersistedUserResult(user, result, token)
    }

    /**
     * Builds a participant from the stored user id and access token, chooses the request intent
     * from the optional proactive message, posts the create request and saves the mapped user.
     * Errors from steps before the try block, such as the message lookup and payload building, are
     * not caught here.
     */
    private suspend fun createUser(action: CreateUser): ActionResult {
        val appId = conversationKitSettings.appId

        val userIdTest = repository.getUserId()
        val tokenTest = repository.getAccessToken()

        val user = clientDtoProvider.createParticipant(
            appId = appId,
            userId = userIdTest,
            accessToken = tokenTest
        )

        // Example: a messageId whose stored message has text gives PROACTIVE. A null messageId, a
        // missing message, or a message with null or empty text gives CONVERSATION_START.
        val messageText = resolveMessageText(action.messageId)
        val messageType = when {
            !messageText.isNullOrEmpty() -> ConversationType.PROACTIVE
            else -> ConversationType.CONVERSATION_START
        }

        // For PROACTIVE this is always null, so only a conversation-start request can carry device
        // metadata.
        val payload = buildConversationStart(user, messageType)

        val dto = ConversationRequest(
            client = user,
            intent = messageType.intent,
            conversation = payload
        )

        val result = try {
            val response = api.conversationApi.createAppUser(
                appId = api.appId,
                clientId = user.id,
                appUserRequestDto = dto,
            )
            // Convert the response DTO to the domain model
            val domainUser = response.toDomainModel(config.environment.clientId)
            // The user is saved before Success is built, so a failing save falls into the generic
            // catch below and no Success is reported.
            store.saveUser(domainUser)
            Success(domainUser)
        } catch (e: SerializationException) {
            Errors.e(e) { "Failed to create user" }
            Failure(e)
        } catch (e: HttpException) {
            // This branch returns from the function directly and skips the access token read
            // below. 401 and 403 become UnauthorizedResult; other codes still return
            // CreateUserResult, with a token read at this point.
            return when (e.code()) {
                401, 403 -> UnauthorizedResult(Failure(e))
                else -> {
                    val accessToken = repository.getAccessToken()
                    CreateUserResult(Failure(e), accessToken)
                }
            }
        } catch (e: Exception) {
            // CancellationException is rethrown so that cancelling the calling coroutine is not
            // turned into a Failure result.
            if (e is CancellationException) throw e
            Errors.e(e) { "Failed to create user" }
            Failure(e)
        }

        // Reached after success and after a serialization or other caught failure. The token is
        // read again here, so the result carries the repository's value at the end of the call
        // rather than the one used to build the participant.
        val tokenTest2 = repository.getAccessToken()

        return CreateUserResult(result, tokenTest2)
    }

    /**
     * Returns null both when no id is given and when the repository finds no message for it, so
     * callers cannot tell the two cases apart.
     */
    suspend fun resolveMessageText(messageId: Int?): String? {
        if (messageId == null) {
            return null
        }

        return proactiveRepository.findProactiveMessage(messageId = messageId)?.text
    }

    private suspend fun preparePushToken(action: PreparePushToken): ActionResult {
        val pushToken = action.pushToken
        repository.savePushToken(pushToken)
        return PreparePushTokenResult(pushToken)
    }

    /**
     * Returns ActionDone without reporting whether the reset changed anything.
     */
    suspend fun resetUnreadCount(action: ResetUnreadCountAction): ActionResult {
        proactiveRepository.resetUnreadCount()
        return ActionDone
    }

    suspend fun updateBadgeCount(action: UpdateBadgeCountAction): ActionResult {
        proactiveRepository.updateBadge(badgeCount = action.count)
        return ActionDone
    }

    /**
     * A missing message is reported as a Failure wrapping IllegalArgumentException inside the
     * result rather than thrown, so dispatch still returns normally.
     */
    suspend fun getProactiveMessage(action: GetProactiveMessage): ActionResult {
        val proactiveMessage = proactiveRepository
            .findProactiveMessage(messageId = action.messageId)

        val result = when (proactiveMessage) {
            null -> Failure(
                IllegalArgumentException(
                    "Couldn't find " +
                            "proactive message for id " +
                            action.messageId
                )
            )

            else -> Success(proactiveMessage)
        }

        return GetProactiveMessageResult(result)
    }

    private suspend fun getVisitType(): ActionResult {
        val visitType = repository.getVisitType()
        return GetVisitTypeResult(visitType)
    }

    /**
     * Everything runs inside try, so any exception from building the participant, parsing the JWT,
     * the request or saving the user also ends as a result. An expired token is rejected as
     * UnauthorizedResult with JwtIsExpiredException before any network request is made.
     */
    private suspend fun loginUser(action: LoginUser): ActionResult {
        return try {
            val appId = conversationKitSettings.appId

            val userIdTest = repository.getUserId()
            val tokenTest = repository.getAccessToken()

            val user = clientDtoProvider.createParticipant(
                appId = appId,
                userId = userIdTest,
                accessToken = tokenTest
            )

            val checkUserResponse = JwtResults.unwrap(jwtDecoder.parseJwt(action.jwt))

            if (checkUserResponse.isExpired()) {
                UnauthorizedResult(Failure(JwtIsExpiredException()))
            } else {
                // The JWT subject becomes the user id of the login request and is paired with the
                // participant built from stored values.
                val jwtUserPayload = UserUpdateRequest(
                    userId = checkUserResponse.subject,
                    client = user
                )

                // The raw JWT is sent as the app token and is also kept on the domain user as a
                // JwtToken.
                val response = api.loginAppUser(
                    appToken = action.jwt,
                    request = jwtUserPayload
                )

                val domainUser = response.toDomainModel(
                    config.environment.clientId,
                    JwtToken(action.jwt)
                )

                store.saveUser(domainUser)

                LoginUserResult(Success(domainUser))
            }
        } catch (e: HttpException) {
            // Same code mapping as createUser: 401 and 403 become UnauthorizedResult, and any
            // other HTTP code becomes a failed LoginUserResult; no access token is attached here.
            when (e.code()) {
                401, 403 -> UnauthorizedResult(Failure(e))
                else -> LoginUserResult(Failure(e))
            }
        } catch (e: Exception) {
            // As in createUser, cancellation is rethrown; any other exception is logged and
            // wrapped as a failed LoginUserResult.
            if (e is CancellationException) throw e
            Errors.e(e) { "Failed to update user" }
            LoginUserResult(Failure(e))
        }
    }

    /**
     * Updates the user's visit type.
     * @param action [SetVisitType] containing the visit type to set
     * @return [ActionDone] once the visit type is stored
     */
    private suspend fun setVisitType(action: SetVisitType): ActionResult {
        val visitType = action.visitType
        repository.setVisitType(visitType)
        return ActionDone
    }
}
