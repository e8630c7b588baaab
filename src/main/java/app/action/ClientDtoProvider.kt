package app.action

import conversation.dto.ClientDto

/**
 * Builds the client the server is told of for the app [appId]: the client [userId] (the kit's
 * client id) with the cached integration id and push token of [repository].
 */
internal class ClientDtoProvider(private val repository: SessionRepository) {
    fun createParticipant(appId: String, userId: String, accessToken: String?): ClientDto =
        ClientDto(
            id = userId,
            integrationId = repository.integrationId,
            pushNotificationToken = repository.pushToken,
        )
}
