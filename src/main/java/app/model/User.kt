package app.model

/**
 * The conversation kit's app user, as created or logged in: its app user [id], the external
 * [userId] it was logged in as (null for an anonymous user), the [clientId] it was read from, its
 * conversations, and the credentials to call the server with ([sessionToken] of an anonymous user,
 * [jwt] of a logged-in one).
 */
data class User(
    val id: String,
    val userId: String?,
    val clientId: String,
    val conversations: List<Conversation>,
    val sessionToken: String?,
    val jwt: JwtToken?,
)
