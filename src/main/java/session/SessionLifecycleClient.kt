/*
 * Holds a context, a session id and an X_2 service in untyped fields, then starts the session on a
 * background thread. The main constructor stores the context and id, wraps this client in X_2 as
 * parent, sets SessionStore.active to false and passes the config on through the service.
 * startSession reads parent and id back by casting, so they must hold an X_2 and a String, or the
 * call fails.
 */
package session

import android.content.Context
import callbacks.ResultCallback
import app.config2.ConfigFlags
import io.seon.androidsdk.exception.ContextIsMissingException
import io.seon.androidsdk.exception.InternetAccessException
import io.seon.androidsdk.exception.SessionIsMissingException
import io.seon.androidsdk.service.V_2
import io.seon.androidsdk.service.W_2
import io.seon.androidsdk.service.X_2
import io.seon.androidsdk.service.Z_2
import state.SessionStore
import java.util.concurrent.Executors

class SessionLifecycleClient {

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var parent: Any? = null

    @JvmField
    var context: Any? = null

    constructor(context: Context, sessionId: String?, config: ConfigFlags) {
        this.context = context
        this.secondary = sessionId
        this.primary = V_2(context)
        val service = X_2(this)
        this.parent = service
        SessionStore.active = false
        (service.b.h as io.seon.androidsdk.service.n_2).i(config)
    }

    constructor(value: Any?) {
        this.parent = value
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        this.parent = first
        this.context = second
        this.primary = third
        this.secondary = fourth
    }

    constructor()

    fun getContext(): Context {
        return this.context as Context
    }

    fun startSession(resultState: ResultCallback) {
        val manager = this.parent as X_2
        val sessionId = this.secondary as String?
        if (sessionId == null || sessionId.isEmpty()) {
            throw SessionIsMissingException()
        }
        val appContext = manager.a.context as Context?
            ?: throw ContextIsMissingException()
        Z_2.a
        // A nonzero result means INTERNET is not granted to the caller or this app.
        if (appContext.checkCallingOrSelfPermission("android.permission.INTERNET") != 0) {
            throw InternetAccessException()
        }
        // Each call makes its own one-thread executor, which is also handed to the task.
        val executor = Executors.newSingleThreadExecutor()
        executor.submit(W_2(manager, resultState, sessionId, executor))
    }
}
