/*
 * Suspending StartupActivity extension that only calls eventTracker.trackLocationSession().
 */
package app.compose.internal

suspend fun StartupActivity.flushLocationEvents() {
    eventTracker.trackLocationSession()
}
