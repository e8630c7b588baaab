package app.session4

import callbacks.SessionIdCallback
import io.seon.androidsdk.exception.SeonException
import kotlinx.coroutines.suspendCancellableCoroutine
import app.logging.Logger
import kotlin.coroutines.resume

/**
 * Fetches a session id from the session client and stores it in [state]
 */
suspend fun fetchSessionId(state: SessionState) {
    // Suspends until the callback resumes the continuation; the result, possibly null, is stored
    // on the state.
    state.sessionId = suspendCancellableCoroutine<String?> { continuation ->
        try {
            val sessionIdCallback = state.sessionIdCallback
            if (sessionIdCallback != null) {
                sessionIdCallback.startSession(
                    resultState = SessionIdCallback(continuation)
                )
            } else {
                // With no client set there is nothing to wait for, so resume at once with no
                // session id rather than suspending forever.
                continuation.resume(value = null)
            }
        } catch (error: SeonException) {
            // Fall back to no session id when the SDK fails
            Logger.ErrorLogger.d(error)
            // Resuming here is required, since a throw before the callback is registered would
            // leave the coroutine suspended.
            continuation.resume(value = null)
        }
    }
}
