package logging

/** Logs the app's own internal faults (file IO and the like) for the given [LogTarget]s. */
interface InternalLogger {
    /**
     * Logs the message [messageBuilder] builds, at [level] (an android.util.Log priority), for
     * [targets], with the [throwable] that caused it, if any.
     */
    fun log(level: Int, targets: List<LogTarget>, messageBuilder: () -> String, throwable: Throwable?)

    /** Logs the message [messageBuilder] builds, at [level], for [targets], with no throwable. */
    fun log(level: Int, targets: List<LogTarget>, messageBuilder: () -> String) =
        log(level, targets, messageBuilder, null)
}
