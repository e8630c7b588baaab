package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One accepted term as sent to the server: the term's name as its id, and the version accepted.
 */
@JsonClass(generateAdapter = true)
data class TermRequest(
    @Json(name = "id") val id: String,
    @Json(name = "version") val version: String,
)
