/*
 * Sends one HTTP request as a suspending call: the request source becomes an OkHttp request, is
 * enqueued through the Firebase Performance wrapper, and the coroutine resumes with the response
 * for the handler to consume.
 */
package app.network

import app.http.RequestBuilder
import app.image.ContinuationCallback
import app.request.Handler
import app.request.RequestSource
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.Closeable
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

internal data class CallFactoryNetworkClient(private val callFactory: Call.Factory) {
    companion object {
        suspend fun execute(
            callFactory: Call.Factory,
            requestSource: RequestSource,
            requestHandler: Handler
        ): Any {
            var request = RequestBuilder.toRequest(requestSource)
            val call = callFactory.newCall(request)
            return suspendCancellableCoroutine<Closeable> { continuation ->
                val callback = ContinuationCallback(call, continuation, 1)
                FirebasePerfOkHttpClient.enqueue(call, callback)
                // The same callback is also registered as the cancellation handler, so cancelling
                // the coroutine reaches the callback built around this call.
                continuation.invokeOnCancellation(callback)
            }.use {
                // This runs inside use, so the response is closed once the handler returns or
                // throws.
                val request = RequestBuilder.toResponse(it as Response)
                requestHandler.invoke(request)
            }
        }
    }
}
