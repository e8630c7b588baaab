package app.network.interceptors

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the encrypted device id to every request; fetching it blocks the calling thread.
 */
class DeviceIdInterceptor(private val getEncryptedDeviceId: GetEncryptedDeviceId) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Get the device id
        val deviceId = getEncryptedDeviceId()

        // Add it to the request
        val request = chain.request().newBuilder().apply {
            header("Device-ID", deviceId)
        }.build()

        // Make the call
        val response = chain.proceed(request)

        // Return the response
        return response
    }

    /*
     * Gets the Device Id. Blocks the current thread.
     * */
    private fun getEncryptedDeviceId(): String {
        // Runs in an empty context, so the fetch runs on this thread's event loop and not on a
        // dispatcher.
        return runBlocking(EmptyCoroutineContext) { getEncryptedDeviceId.fetch() }
    }
}
