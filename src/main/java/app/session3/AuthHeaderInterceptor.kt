package app.session3

import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(
    private val sessionToken: String,
    private val apiVersion: String,
    private val merchantAccount: String?,
    private val idempotencyKey: String?,
    private val traceId: String?,
) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = chain.request()
    val builder = request.newBuilder()

    // Always overwrites any Authorization header already on the request.
    builder.header("Authorization", "Bearer $sessionToken")
    // A per-request API-VERSION takes precedence over the default.
    if (request.header("API-VERSION") == null) {
      builder.header("API-VERSION", apiVersion)
    }

    // Optional headers are added only when their value is non-null.
    merchantAccount?.let {
      builder.header("Merchant-Account", it)
    }
    idempotencyKey?.let {
      builder.header("IDEMPOTENCY-KEY", it)
    }
    traceId?.let {
      builder.header("x-datadog-trace-id", it)
    }

    return chain.proceed(builder.build())
  }
}
