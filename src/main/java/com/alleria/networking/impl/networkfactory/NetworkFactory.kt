/*
 * Builds Retrofit instances that share one lazily created base OkHttpClient and extend the
 * injected Moshi. Each build runs a NetworkOptions lambda, derives a client from the base one via
 * newBuilder, and picks adapters, a call adapter factory and converters from the recorded flags.
 */
package com.alleria.networking.impl.networkfactory

import com.alleria.networking.impl.response.model.Timeout
import com.squareup.moshi.Moshi
import config.BranchBuildConfig
import rennenix.GenericAdapterFactory
import networking.either.EitherCallAdapterFactory
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import protobuf.ProtobufConverterFactory
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

class NetworkFactory(
    val cache: Cache?,
    private val debugInterceptors: Set<@JvmSuppressWildcards Interceptor>,
    private val authInterceptor: Interceptor,
    private val userAgentInterceptor: Interceptor,
    private val deviceIdInterceptor: Interceptor,
    private val appIdInterceptor: Interceptor,
    private val deviceFingerprintInterceptor: Interceptor,
    private val acceptLanguageInterceptor: Interceptor,
    private val branchBuildConfig: BranchBuildConfig,
    private val moshi: Moshi,
    private val maxTimeout: Timeout = Timeout(
        value = MAX_TIMEOUT_SECONDS,
        unit = TimeUnit.SECONDS,
    ),
    clientBuilder: () -> OkHttpClient.Builder = { newClientBuilder() },
) {
    // Created on first access and then reused, so clients from every build share its cache,
    // connection pool and root interceptors.
    private val rootClient: OkHttpClient by lazy(LazyThreadSafetyMode.NONE) { createRootClient(clientBuilder) }

    fun build(
        configuration: NetworkOptions.() -> Unit,
    ): Retrofit {
        val options = NetworkOptions(moshi.newBuilder())
        options.configuration()

        // A null, empty or whitespace-only value throws IllegalArgumentException before any client
        // is derived.
        val baseUrl = options.baseUrl
            .takeUnless { it.isNullOrBlank() }
            ?: throw IllegalArgumentException(
                """
                |You have not provided a base url.
                |
                |To add to NetworkFactory:
                |
                |```
                |networkFactory.build {
                |    baseUrl("BASE_URL")
                |}
                |```
                """.trimIndent()
            )

        val clientBuilder = rootClient.newBuilder()

        // Clearing the copied list drops the five interceptors added in createRootClient.
        if (options.removeBranchInterceptors) {
            clientBuilder.interceptors().clear()
        }

        // Interceptors run in list order: root ones unless cleared, then options.interceptors in
        // the order added, then authInterceptor last when applyJwt is set.
        with(clientBuilder.interceptors()) {
            addAll(options.interceptors)
            if (options.applyJwt) {
                clientBuilder.addInterceptor(authInterceptor)
            }
        }

        val client = clientBuilder.build()

        // Generic factories are registered after any configureMoshi adapters, and Moshi consults
        // adapters in registration order, so custom adapters for the same type take precedence.
        val moshi = options.moshiBuilder.apply {
            if (options.handleGenericResponses) {
                add(GenericAdapterFactory.responseFactory)
                add(GenericAdapterFactory.responseUnitFactory)
                add(GenericAdapterFactory.errorFactory)
            }
        }.build()

        return Retrofit.Builder().apply {
            if (options.handleGenericResponses) {
                addCallAdapterFactory(EitherCallAdapterFactory(moshi))
            }
            // Retrofit tries converter factories in the order added, so this one gets the first
            // chance before Moshi.
            if (options.handleByteArrays) {
                addConverterFactory(ProtobufConverterFactory(0))
            }
            addConverterFactory(MoshiConverterFactory.create(moshi))
            client(client)
            baseUrl(baseUrl)
        }.build()

    }

    private fun createRootClient(
        clientBuilder: () -> OkHttpClient.Builder,
    ): OkHttpClient =
        clientBuilder().apply {
            this@NetworkFactory.cache?.let { cache(it) }
            addInterceptor(userAgentInterceptor)
            addInterceptor(deviceIdInterceptor)
            addInterceptor(appIdInterceptor)
            addInterceptor(deviceFingerprintInterceptor)
            addInterceptor(acceptLanguageInterceptor)

            // Zero turns off the connect, read and write timeouts; the call timeout below caps the
            // whole call instead, 40 seconds by default.
            connectTimeout(0L, TimeUnit.SECONDS)
            readTimeout(0L, TimeUnit.SECONDS)
            writeTimeout(0L, TimeUnit.SECONDS)
            callTimeout(
                maxTimeout.value,
                maxTimeout.unit,
            )
            retryOnConnectionFailure(true)
        }.let {
            it.build()
        }

    companion object {
        private const val MAX_TIMEOUT_SECONDS = 40L

        private fun newClientBuilder(): OkHttpClient.Builder = OkHttpClient.Builder()
    }
}
