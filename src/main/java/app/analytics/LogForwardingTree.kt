/*
 * Timber tree that sends warnings and errors to Crashlytics.
 */
package app.analytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

import timber.log.Timber

internal class LogForwardingTree(private val logger: FirebaseCrashlytics) : Timber.Tree() {
    // Only warnings and errors are forwarded.
    override fun isLoggable(priority: Int): Boolean {
        return priority == 5 || priority == 6
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (!this.isLoggable(priority)) {
            return
        }
        // With a throwable, only the exception is recorded as non-fatal and the message is
        // dropped; otherwise the message joins the Crashlytics log.
        if (t != null) {
            this.logger.recordException(t)
            return
        }
        this.logger.log(message)
    }
}
