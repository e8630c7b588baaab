package crash

import android.util.Log

/**
 * Wraps the handler that was installed before it: the uncaught exception is logged, then handed
 * on to that handler unchanged.
 */
class DelegatingExceptionHandler(
    private val delegate: Thread.UncaughtExceptionHandler,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        Log.e("BranchApplication", "uncaught exception on ${thread.name}", throwable)
        delegate.uncaughtException(thread, throwable)
    }
}
