/*
 * Immutable coordinator listener event carrying a single token string.
 */
package updatephone.coordinator

public data class AuthenticateUpdatePhone(
    val token: String
) : CoordinatorListener
