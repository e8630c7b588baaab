/*
 * Records per-build settings that NetworkFactory.build reads after running the caller's lambda;
 * each method only stores a value or adds to a list, so only interceptor order depends on call
 * order.
 */
package com.alleria.networking.impl.networkfactory

import com.squareup.moshi.Moshi
import okhttp3.Interceptor

class NetworkOptions internal constructor(
    internal val moshiBuilder: Moshi.Builder,
) {
    internal var baseUrl: String? = null
    internal val interceptors: MutableList<Interceptor> = mutableListOf<Interceptor>()
    internal var handleGenericResponses = true
    internal var applyJwt = false
    internal var handleByteArrays = false
    internal var removeBranchInterceptors = false

    /**
     * Adapters added here go straight into moshiBuilder, which build later extends and builds.
     */
    fun configureMoshi(configuration: MoshiBuilder.() -> Unit){
        MoshiBuilder(builder = moshiBuilder).configuration()
    }

    /**
     * A later call replaces the earlier value.
     */
    fun baseUrl(baseUrl: String) {
        this.baseUrl = baseUrl
    }

    fun addInterceptor(interceptor: Interceptor) {
        interceptors.add(interceptor)
    }

    fun addByteArrayHandling() {
        handleByteArrays = true
    }

    fun applyJwt() {
        applyJwt = true
    }

    fun removeGenericResponseHandling() {
        handleGenericResponses = false
    }

    fun removeBranchInterceptors() {
        removeBranchInterceptors = true
    }
}
