/*
 * Returns cached responses unchanged on read. On write, a 304 response backed by a cached response
 * gets headers built from the cached set, with each network header overriding its entry. Any other
 * response is stored as received.
 */
package common

import java.util.LinkedHashMap
import java.util.Locale

import p4.CacheStrategy
import p4.CachedResponseBody
import p4.NetworkHeaders
import p4.NetworkRequest
import p4.NetworkResponse
import p4.ReadResult
import p4.WriteResult

import app.imageloader.ResponseBody

/**
 * This [CacheStrategy] merges HTTP headers of network and cache responses for HTTP 304 response.
 */
public class ResponseHeaderMerger : CacheStrategy {
    public override fun read(cached: NetworkResponse, request: NetworkRequest): ReadResult =
        ReadResult(cached)

    public override fun write(
        cachedResponse: NetworkResponse?,
        request: NetworkRequest,
        networkResponse: NetworkResponse,
        body: ResponseBody,
        cachedResponseBody: CachedResponseBody,
    ): WriteResult {
        // A 304 without a cached response has nothing to merge into, so it passes through
        // unchanged like other codes.
        return WriteResult(
            if (networkResponse.code == HTTP_STATUS_NOT_MODIFIED && cachedResponse != null) {
                networkResponse.copy(
                    headers = NetworkHeaders(
                        mergeHeaders(cachedResponse.headers, networkResponse.headers),
                    ),
                )
            } else {
                networkResponse
            }
        )
    }
}

private fun mergeHeaders(cached: NetworkHeaders, network: NetworkHeaders): Map<String, List<String>> {
    // Cached entries are copied into a LinkedHashMap, which keeps their order. Each network header
    // then replaces the whole value list under its lowercased name rather than appending to it.
    // Example: cached {"etag": ["a"], "date": ["x"]} and network {"Date": ["y"]} give {"etag":
    // ["a"], "date": ["y"]}.
    return cached.data.mapValuesTo(LinkedHashMap<String, List<String>>()) { (_, values) ->
        values.toMutableList()
    }.apply {
        network.data.forEach { (name, values) ->
            // Network header names are stored lowercased.
            put(name.lowercase(Locale.ROOT), values.toMutableList())
        }
    }.toMap()
}

private const val HTTP_STATUS_NOT_MODIFIED = 304
