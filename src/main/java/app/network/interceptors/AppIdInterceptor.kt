/*
 * Adds the brand's App-ID header to every outgoing request.
 */
package app.network.interceptors

import config.AppConfiguration
import okhttp3.Interceptor
import okhttp3.Response

class AppIdInterceptor(private val appConfiguration: AppConfiguration) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            val appId = appConfiguration.brand.appId
            // header() replaces any App-ID value the request already carries rather than adding a
            // second one.
            header("App-ID", appId)
        }.build()

        return chain.proceed(request)
    }
}
