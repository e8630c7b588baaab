package app.ebt.session

import java.time.ZonedDateTime

/**
 * Simple wrapper for an EBT Cash session token and its expiration date.
 */
data class ValsaVexSessionToken(
    val token: String,
    val expirationDate: ZonedDateTime,
)
