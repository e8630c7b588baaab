package app.action

import app.conversation.VisitType

/**
 * The kit's session values: the client id it runs as ([getUserId]), the anonymous user's access
 * token (null for a user logged in by JWT), the visit type, the push token and the integration id.
 */
class SessionRepository(private val clientId: String, private val accessToken: String? = null) {
    private var visitType: VisitType = VisitType.NEW
    var pushToken: String? = null
        private set
    var integrationId: String? = null
        private set

    suspend fun getUserId(): String = clientId

    suspend fun getAccessToken(): String? = accessToken

    suspend fun cacheIntegrationId(integrationId: String) {
        this.integrationId = integrationId
    }

    suspend fun savePushToken(pushToken: String) {
        this.pushToken = pushToken
    }

    suspend fun getVisitType(): VisitType = visitType

    suspend fun setVisitType(visitType: VisitType) {
        this.visitType = visitType
    }
}
