/*
 * Mutable holder shared with fetchSessionId, which reads sessionIdCallback and stores the result
 * in sessionId; both start null.
 */
package app.session4

import android.content.Context
import app.session.SessionIdHandler
import session.SessionLifecycleClient

class SessionState(
    private val context: Context,
    private val sessionIdHandler: SessionIdHandler
){
    var sessionIdCallback: SessionLifecycleClient? = null

    var sessionId: String? = null
}
