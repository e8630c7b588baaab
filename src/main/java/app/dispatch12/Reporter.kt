package app.dispatch12

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds whether a support-chat sign-in is still waiting to be reported; ZendeskSupportSubmitter
 * calls [consume] after a failed sign-in so the pending report is dropped rather than retried.
 */
class Reporter {
    private val pending = AtomicBoolean(true)

    /** Drops the pending report; true when one was still pending. */
    fun consume(): Boolean = pending.getAndSet(false)
}
