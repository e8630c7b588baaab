/*
 * Request body carrying a required list of TermRequest entries under the JSON key terms.
 */
package com.alleria.networking.impl.manager.wallet.p2.model

import com.alleria.networking.impl.manager.wallet.account.model.TermRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpgradeAccountRequest(
    @Json(name = "terms") val terms: List<TermRequest>
)
