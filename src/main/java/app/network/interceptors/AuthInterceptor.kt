package app.network.interceptors

import auth.AuthHandler
import com.alleria.R
import com.alleria.networking.impl.response.jsonadapter.GenericErrorAdapter
import app.logging.Logger
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val authHandler: AuthHandler,
    private val jwtHandler: JwtHandler,
    private val moshi: Moshi,
    private val context: CoroutineDispatcher,
) : Interceptor {

    companion object {
        private const val AUTH_HEADER = "Authorization"
        private const val TOKEN_PREFIX = "Bearer "
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Get the stored token
        val token = getAuthToken()

        // If the token is expired locally, force logout
        val tokenState = jwtHandler.parse(token)
        val expiry = tokenState?.expiry
        // Expiry is compared in seconds, so the current time in milliseconds is divided by 1000.
        if (expiry != null && expiry <= (System.currentTimeMillis() / 1_000)) {
            runBlocking(context) {
                authHandler.collectWithOptions(null, R.string.force_logout_expired_auth_token)
            }
            // An IOException fails the call through OkHttp instead of sending a request that is
            // known to be expired.
            throw IOException("Token is expired.")
        }

        // Add it to the request
        val request = try {
            chain.request().newBuilder().apply {
                header(AUTH_HEADER, TOKEN_PREFIX + token)
            }.build()
        } catch (e: Exception) {
            Logger.ErrorLogger.log(e)
            chain.request().newBuilder().apply {
                header(AUTH_HEADER, "")
            }.build()
        }

        // Make the call
        val response = chain.proceed(request)

        // If its a successful request, save the response token
        if (response.code in 200..299) {
            // A successful response must carry a refreshed token; if it is absent, only an error
            // is logged.
            response.header(AUTH_HEADER)
                ?.stripBearer()
                ?.let { runBlocking(context) { authHandler.saveToken(it) } } ?: Logger.ErrorLogger.log(IOException("Token missing from response header."))
        }
        // If it returns a 401 its because the token is invalid, force logout
        else if (response.code == 401) {
            // Get the error response from the body, if any.
            val errorText: String? = try {
                val errorAdapter = GenericErrorAdapter(moshi)
                val source = response.body?.source()
                // Reading the body here consumes it, but the response is not returned on this
                // path.
                source?.let { errorAdapter.fromJson(JsonReader.of(it)) }?.dialogContent?.subtitle
            } catch (e: Exception) {
                Logger.ErrorLogger.log(e)
                null
            }

            // Force Logout
            runBlocking(context) {
                authHandler.collectWithOptions(errorText)
            }
            // Thrown after logout so callers see a failed call, not the 401 response.
            throw IOException("Code 401: Invalid token.")
        }

        // Return the response
        return response
    }

    /*
     * Gets the stored token. Blocks the current thread.
     * */
    private fun getAuthToken(): String {
        // Whitespace is trimmed so stray spaces or newlines are not sent after the Bearer prefix.
        return runBlocking(context) {
            authHandler.tokenStore.getToken()
        }.trim()
    }
}
