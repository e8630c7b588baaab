package app.model

/** A user's messaging JWT, as the host app handed it to log in. */
data class JwtToken(val value: String)
