/*
 * Suspending StartupActivity extension whose only step is calling dispatch() on
 * localStorageDispatcher.
 */
package app.compose.internal

suspend fun StartupActivity.clearLocalStorage() {
    localStorageDispatcher.dispatch()
}
