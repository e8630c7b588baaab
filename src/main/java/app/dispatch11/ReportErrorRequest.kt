/*
 * Suspends until the calling coroutine is cancelled, then throws CancellationException.
 */
package app.dispatch11

import kotlinx.coroutines.awaitCancellation

suspend fun reportError(error: Exception) {
            awaitCancellation()
        }
