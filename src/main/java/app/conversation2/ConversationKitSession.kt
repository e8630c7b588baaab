package app.conversation2

import app.action.ClientDtoProvider
import app.action.LoginUser
import app.action.LoginUserResult
import app.action.SessionRepository
import app.action.UnauthorizedResult
import app.api.ConversationKitApi
import app.kit.ConversationKitSettings
import app.metadata.MetadataProvider
import app.model.Config
import app.model.Outcome
import app.model.User
import app.proactive.ProactiveRepository
import storage.ConversationStore

/** The conversation kit's service for the app of [api], run from the client [clientId]. */
internal fun conversationKitService(api: ConversationKitApi, clientId: String): ConversationKitService {
    val session = SessionRepository(clientId)
    return ConversationKitService(
        conversationKitSettings = ConversationKitSettings(api.appId),
        config = Config(Config.Environment(clientId)),
        api = api,
        clientDtoProvider = ClientDtoProvider(session),
        store = ConversationStore(),
        repository = session,
        proactiveRepository = ProactiveRepository(),
        metadataProvider = MetadataProvider(),
    )
}

/** Logs the user of the messaging [jwt] in through the service: the app user, or the failure's error thrown. */
internal suspend fun ConversationKitService.loginUser(jwt: String): User {
    val result = when (val answer = dispatch(LoginUser(jwt))) {
        is LoginUserResult -> answer.result
        is UnauthorizedResult -> answer.result
        else -> error("$answer answers no login")
    }
    return when (result) {
        is Outcome.Success -> result.value as User
        is Outcome.Failure -> throw result.error
    }
}
