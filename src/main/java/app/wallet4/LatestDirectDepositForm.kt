/*
 * Immutable record of a direct deposit form, where the recipient email, amount and percent may be
 * null.
 */
package app.wallet4

import app.util.daysBetween
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

data class LatestDirectDepositForm(
    val emailSentTo: String?,
    val timeCreated: String,
    val depositAmount: Int?,
    val depositPercent: Int?
) {
    /**
     * Recomputed on every access: parses timeCreated as an ISO-8601 instant, which throws
     * DateTimeParseException on any other format, moves it to the system zone, and is true when
     * daysBetween against now gives 30 or less.
     */
    val isRecent: Boolean
        get() = daysBetween(
            ZonedDateTime.now(),
            Instant.parse(timeCreated).atZone(ZoneId.systemDefault())
        ) <= 30
}
