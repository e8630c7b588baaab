/*
 * Coordinator listener event carrying only a user id string.
 */
package updatephone.coordinator

public data class HandleUserDetailsAndSettings(
    val userId: String
) : CoordinatorListener
