/*
 * Makes sure a session id exists before each request, fetching one on demand, and sends it in the
 * Ext-Session header.
 */
package app.network.interceptors

import app.session4.fetchSessionId
import app.session4.SessionState
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class DeviceFingerprintInterceptor(
    private val deviceFingerprintHandler: SessionState,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // If we don't have a fingerprint, fetch one now
        if (deviceFingerprintHandler.sessionId == null) {
            // Blocks the OkHttp call thread until the fetch finishes, so the sessionId read below
            // sees its result.
            runBlocking(
                block = { fetchSessionId(deviceFingerprintHandler) },
            )
        }

        val sessionId = deviceFingerprintHandler.sessionId

        val request = chain.request().newBuilder().apply {
            // If the fetch still left no id, the request goes out without the header.
            sessionId?.let {
                header("Ext-Session", it)
            }
        }.build()

        return chain.proceed(request)
    }
}
