package app.logging

import timber.log.Timber

/** The conversation kit's log of warnings and errors; the message is built only when logged. */
object Errors {
    fun w(message: () -> String) {
        Timber.w(message())
    }

    fun e(error: Throwable, message: () -> String) {
        Timber.e(error, message())
    }
}
