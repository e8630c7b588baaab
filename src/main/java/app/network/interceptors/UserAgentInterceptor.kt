package app.network.interceptors

import android.os.Build
import config.BranchBuildConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's User-Agent on every call: the app id and version, then the Android release and
 * device model.
 */
class UserAgentInterceptor(
    private val packageName: String,
    private val branchBuildConfig: BranchBuildConfig,
) : Interceptor {

    val userAgent: String
        get() = "$packageName/${branchBuildConfig.versionName} (Android ${Build.VERSION.RELEASE}; ${Build.MODEL})"

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgent).build())
}
