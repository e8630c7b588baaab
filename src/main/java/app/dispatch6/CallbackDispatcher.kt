package app.dispatch6

import app.callback.Listener
import app.request.PendingCallbacks
import app.request.Result
import app.session2.ChannelSession

/**
 * Listener that, depending on [kind], forwards to a wrapped listener, passes a result to a
 * session, or delivers it to all listeners pending under a key.
 *
 * @property target The wrapped listener, the session or the key.
 */
class CallbackDispatcher(
    var target: Any? = null,
    val kind: Int = 0,
) : Listener {
    override fun accept(result: Any?) {
        when (kind) {
            // Kind 0 with no target throws instead of dropping the result.
            0 -> (target as Listener? ?: throw NullPointerException("Listener is not set.")).accept(result)
            1 -> {
                // A missing result is reported as failure code -3.
                (target as ChannelSession).dispatchEvent(result as Result? ?: Result(-3))
            }
            else -> {
                val listeners: ArrayList<Listener>
                val lr = result as Result?
                synchronized(PendingCallbacks.lock) {
                    val dict = PendingCallbacks.pending
                    // An absent key means the list was already delivered or never registered, so
                    // nothing happens.
                    listeners = dict[target as String] as ArrayList<Listener>? ?: return
                    dict.remove(target as String)
                }
                for (l in listeners) {
                    l.accept(lr)
                }
            }
        }
    }
}
