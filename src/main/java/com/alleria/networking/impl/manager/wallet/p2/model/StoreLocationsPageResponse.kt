/*
 * One page of store locations: a count, start and end indexes, whether more pages follow, and the
 * list of entries, all required in the JSON.
 */
package com.alleria.networking.impl.manager.wallet.p2.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreLocationsPageResponse(
    @Json(name="count") val count: Int,
    @Json(name="start_index") val startIndex: Long,
    @Json(name="end_index") val endIndex: Long,
    @Json(name="is_more") val isMore: Boolean,
    @Json(name="data") val data: List<StoreLocationsResponse>

)
