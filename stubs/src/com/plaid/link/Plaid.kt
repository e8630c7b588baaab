// Stand-in for the Plaid Link Android SDK's com.plaid.link.Plaid (not served by Maven Central): the global link-event listener.
package com.plaid.link

import com.plaid.link.event.LinkEvent

object Plaid {
    private var listener: ((LinkEvent) -> Unit)? = null

    fun setLinkEventListener(listener: (LinkEvent) -> Unit) {
        this.listener = listener
    }

    fun clearLinkEventListener() {
        listener = null
    }

    /** Hands [event] to the listener set, if any. */
    fun dispatch(event: LinkEvent) {
        listener?.invoke(event)
    }
}
