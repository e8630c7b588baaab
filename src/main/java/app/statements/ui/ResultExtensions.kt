package app.statements.ui

import app.models.NTuple2
import app.models.NTuple3

/** Appends a third value to a pair of results. */
fun NTuple2.addValue(value: Any?): NTuple3 = NTuple3(t1, t2, value)

/** Reports an error the way [app.logging.logError] does. */
fun logError(error: Any?) = app.logging.logError(error)

/** Logs a failed result's error the way [app.logging.Logger.logFailure] does (`Timber.logFailure(error)`). */
fun timber.log.Timber.Forest.logFailure(error: Any?) = app.logging.Logger.logFailure(error)
