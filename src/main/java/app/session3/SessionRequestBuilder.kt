package app.session3

import okhttp3.OkHttpClient

internal object SessionRequestBuilder {
  fun buildRequest(
      sessionToken: String,
      merchantAccount: String?,
      idempotencyKey: String?,
      traceId: String?,
      apiVersion: String,
  ): OkHttpClient {
    // Derived from the shared client so connection pool and dispatcher are reused; only the
    // interceptor differs per session.
    val client =
        factory
            .newBuilder()
            .addInterceptor(
                AuthHeaderInterceptor(
                    sessionToken = sessionToken,
                    apiVersion = apiVersion,
                    merchantAccount = merchantAccount,
                    idempotencyKey = idempotencyKey,
                    traceId = traceId,
                )
            )
            .build()

    return client
  }

  /**
   * One client shared by every built session client.
   */
  val factory = OkHttpClient()
}
