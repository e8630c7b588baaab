/*
 * Builds one of three kinds of object, chosen by `index`, from the three injected providers. Index
 * 0 creates storage from analytics settings, a storage type and a context. Indexes 1 and 3 build a
 * `CardOrderArgs` client with two interceptors and a disk cache. Index 2 and every other index
 * combine a base URL, such a client and a converter factory. The providers are always read first,
 * second, third and cast, so miswired providers fail with ClassCastException only when `get()`
 * runs.
 */
package app.providers2

import Do.CardOrderArgs
import Do.DiskCache
import Do.NavigationDestination
import android.content.Context
import app.maps.ui.MapUiUtils
import client.AnalyticsSettings
import cp.ConverterFactory
import com.google.firebase.messaging.x_2
import er.HeaderInterceptor
import fm.Provider
import fm.Supplier
import fr.StorageType
import So.LoggingInterceptor
import java.io.File
import java.util.ArrayList

class ClientFactory(
    module: Any?,
    val firstProvider: Provider<*>,
    val secondProvider: Provider<*>,
    val thirdProvider: Provider<*>,
    val index: Int,
) : Supplier<Any?> {

    /**
     * Cases 1 and 3 have the same body, and so do case 2 and the else branch, so an index outside
     * 0 to 3 behaves exactly like index 2.
     */
    override fun get(): Any? = when (index) {
        0 -> {
            val settings = firstProvider.get() as AnalyticsSettings
            val storageType = secondProvider.get() as StorageType
            val context = thirdProvider.get() as Context
            // The first argument is a fixed storage name, and the cache configuration comes from
            // the analytics settings rather than from the storage type.
            MapUiUtils.createStorage("zendesk.analyticskit", context, storageType, settings.storageConfig)
        }

        1 -> {
            val loggingInterceptor = firstProvider.get() as LoggingInterceptor
            val headerInterceptor = secondProvider.get() as HeaderInterceptor
            val cacheDir = thirdProvider.get() as File
            val builder = NavigationDestination()
            builder.addInterceptor(loggingInterceptor)
            // Interceptors are registered in this order: logging first, then headers.
            builder.addInterceptor(headerInterceptor)
            // 20 MiB disk cache
            builder.cache = DiskCache(cacheDir, 20971520L)
            // The size passed above is 20 × 1024 × 1024 = 20971520 bytes, and the fully configured
            // builder is wrapped only after every setting is applied.
            CardOrderArgs(builder)
        }

        2 -> {
            val baseUrl = firstProvider.get() as String
            // This expects the object produced by case 1 or 3 of a sibling factory, so the second
            // provider must yield a `CardOrderArgs`.
            val okHttpClient = secondProvider.get() as CardOrderArgs
            val converterFactory = thirdProvider.get() as ConverterFactory
            val builder = x_2(10)
            builder.b(baseUrl)
            builder.a = okHttpClient
            (builder.c as ArrayList<Any?>).add(converterFactory)
            builder.c()
        }

        3 -> {
            val loggingInterceptor = firstProvider.get() as LoggingInterceptor
            val headerInterceptor = secondProvider.get() as HeaderInterceptor
            val cacheDir = thirdProvider.get() as File
            val builder = NavigationDestination()
            builder.addInterceptor(loggingInterceptor)
            builder.addInterceptor(headerInterceptor)
            // 20 MiB disk cache
            builder.cache = DiskCache(cacheDir, 20971520L)
            CardOrderArgs(builder)
        }

        else -> {
            val baseUrl = firstProvider.get() as String
            val okHttpClient = secondProvider.get() as CardOrderArgs
            val converterFactory = thirdProvider.get() as ConverterFactory
            val builder = x_2(10)
            builder.b(baseUrl)
            builder.a = okHttpClient
            (builder.c as ArrayList<Any?>).add(converterFactory)
            builder.c()
        }
    }
}
