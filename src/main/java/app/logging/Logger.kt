package app.logging

import app.models.ErrorInfo
import timber.log.Timber

/**
 * The app's error logging, written to Timber (whose trees send it to logcat and the debug drawer).
 */
object Logger {

    /** Logs [throwable] as an error. */
    fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }

    /** Logs an API or app error by its response code and the exception it stands for. */
    fun logError(errorInfo: ErrorInfo) {
        Timber.e(errorInfo.toGenericException(), "Error, response code %d", errorInfo.responseCode)
    }

    /** Logs [message] as an error. */
    fun logError(message: String) {
        Timber.e(message)
    }

    /** The same logging, for callers that name the error logger. */
    object ErrorLogger {
        fun log(throwable: Throwable) = logError(throwable)

        fun log(errorInfo: ErrorInfo) = logError(errorInfo)

        fun log(message: String) = logError(message)
    }
}
