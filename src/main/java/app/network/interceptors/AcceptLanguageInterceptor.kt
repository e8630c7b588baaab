/*
 * Builds an Accept-Language header from at most six locales of the device's adjusted default list
 * and sets it on the request before passing it on, replacing any earlier value of that header.
 */
package app.network.interceptors

import android.os.LocaleList
import okhttp3.Interceptor
import okhttp3.Response

class AcceptLanguageInterceptor : okhttp3.Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            val languageTags = buildList {

                val locales = LocaleList.getAdjustedDefault()
                val maxLocalesProcessed = 6
                for (i in 0 until locales.size().coerceAtMost(maxLocalesProcessed)) {
                    locales[i]?.let { add(it) }
                }
            }.mapIndexed { index, locale ->
                val decreasingPriority = 1 - (index * .1f)
                // Each position lowers the weight by 0.1, so the first two locales become
                // "en-US;q=1.0, de-DE;q=0.9". With at most six locales the floor at zero is never
                // reached.
                val formattedPriority = decreasingPriority.coerceAtLeast(0f)
                val qualityValue = ";q=$formattedPriority"
                "${locale.toLanguageTag()}$qualityValue"
            }

            val languageHeader = languageTags.joinToString(separator = ", ")
            header("Accept-Language", languageHeader)
        }.build()

        return chain.proceed(request)
    }
}
