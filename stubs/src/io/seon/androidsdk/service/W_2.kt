// Stand-in for the SEON SDK's fingerprint task (R8 name W_2; SEON is not served by the registry).
package io.seon.androidsdk.service

import android.os.Build
import android.util.Base64
import callbacks.ResultCallback
import java.util.concurrent.ExecutorService
import org.json.JSONObject

/**
 * Builds the session's device fingerprint — here Base64 of a small JSON with the session id and the
 * device's model and OS version, no collection and no network — hands it to the callback and shuts
 * the one-off executor down.
 */
class W_2(
    private val manager: X_2,
    private val resultState: ResultCallback,
    private val sessionId: String,
    private val executor: ExecutorService,
) : Runnable {
    override fun run() {
        try {
            val payload = JSONObject()
                .put("session_id", sessionId)
                .put("platform", "android")
                .put("device_model", Build.MODEL ?: "")
                .put("os_version", Build.VERSION.RELEASE ?: "")
                .toString()
            resultState.onResult(Base64.encodeToString(payload.toByteArray(), Base64.NO_WRAP))
        } finally {
            executor.shutdown()
        }
    }
}
