package auth

/**
 * Asks the user to sign in again: the session's tokens are dropped (a forced sign-out with no
 * message), so the next screen that needs them routes to the log-in.
 */
suspend fun AuthHandler.initiateAuthentication() {
    collectWithOptions(null)
}
