package app.auth

/**
 * Submits the session syncer and suspends until submit returns.
 */
suspend fun LoginInteractor.waitForAuth() {
    sessionSyncer.submit()
}
