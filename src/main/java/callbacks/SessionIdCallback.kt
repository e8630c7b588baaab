package callbacks

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting fetch with the session id the client delivered; a continuation that was
 * cancelled meanwhile is left alone.
 */
class SessionIdCallback(
    private val continuation: CancellableContinuation<String?>,
) : ResultCallback {
    override fun onResult(sessionId: String?) {
        if (continuation.isActive) continuation.resume(sessionId)
    }
}
