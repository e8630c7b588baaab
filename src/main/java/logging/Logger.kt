package logging

import timber.log.Timber

/*
 * Part of the code names the app's logger by the package "logging"; these names are the same
 * logger as app.logging.Logger, not a second one.
 */

/** The app's logger: [app.logging.Logger]. */
typealias Logger = app.logging.Logger

/** The error logger: [app.logging.Logger.ErrorLogger]. */
typealias ErrorLogger = app.logging.Logger.ErrorLogger

/** Logs an error (Throwable, ErrorInfo or text) through the app's logger. */
fun logError(error: Any?) = app.logging.Logger.logError(error)

/** Logs an error (Throwable, ErrorInfo or text) through the app's logger. */
fun Timber.Forest.logError(error: Any?) = app.logging.Logger.logError(error)

/** Logs an API error through the app's logger. */
fun Timber.Forest.logApiError(error: Any?) = app.logging.Logger.logError(error)

/** Logs a failed result's error through the app's logger. */
fun Timber.Forest.logFailure(error: Any?) = app.logging.Logger.logError(error)
