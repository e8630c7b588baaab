package app.logging

import app.models.ErrorInfo
import timber.log.Timber

/**
 * The app's logging, written to Timber (whose trees send it to logcat and the debug drawer).
 * An error may be a Throwable, an [ErrorInfo] (logged with its response code and the exception it
 * stands for) or any other value (logged as text). The several names are the ones the callers were
 * written against; they all log the same way at their level.
 */
object Logger {

    fun logError(error: Any?) = reportError(error)

    fun error(error: Any?) = reportError(error)

    fun e(error: Any?) = reportError(error)

    fun d(error: Any?) = reportError(error)

    fun log(error: Any?) = reportError(error)

    fun logException(error: Any?) = reportError(error)

    fun logFailure(error: Any?) = reportError(error)

    fun logErrorInfo(error: Any?) = reportError(error)

    fun warning(message: Any?) {
        Timber.w(message.toString())
    }

    fun info(message: Any?) {
        Timber.i(message.toString())
    }

    fun debug(message: Any?) {
        Timber.d(message.toString())
    }

    /** The same logging, for callers that name the error logger. */
    object ErrorLogger {
        fun log(error: Any?) = reportError(error)

        fun logError(error: Any?) = reportError(error)

        fun d(error: Any?) = reportError(error)

        fun error(error: Any?) = reportError(error)

        fun report(error: Any?) = reportError(error)

        fun logException(error: Any?) = reportError(error)

        fun logApiError(error: Any?) = reportError(error)

        fun logFailure(error: Any?) = reportError(error)

        fun addValue(error: Any?) = reportError(error)

        fun logInfo(message: Any?) {
            Timber.i(message.toString())
        }
    }

    internal fun reportError(error: Any?) {
        when (error) {
            is Throwable -> Timber.e(error)
            is ErrorInfo -> Timber.e(error.toGenericException(), "Error, response code %d", error.responseCode)
            else -> Timber.e(error.toString())
        }
    }
}

/** Logs an error (Throwable, [ErrorInfo] or text) through [Logger]. */
fun logError(error: Any?) = Logger.reportError(error)

/** Logs a warning through Timber. */
fun logWarning(message: Any?) = Logger.warning(message)

/** Logs an error (Throwable, [ErrorInfo] or text) through [Logger]. */
fun Timber.Forest.logError(error: Any?) = Logger.reportError(error)

/** Logs an API error through [Logger]. */
fun Timber.Forest.logApiError(error: Any?) = Logger.reportError(error)

/** Logs a failed result's error through [Logger]. */
fun Timber.Forest.logFailure(error: Any?) = Logger.reportError(error)

/** The error logger under its top-level name: [Logger.ErrorLogger]. */
typealias ErrorLogger = Logger.ErrorLogger
