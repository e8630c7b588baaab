/*
 * Request body holding one non-null signature string, sent under the JSON key signature.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateSignatureRequest(
    @Json(name = "signature") val signature: String,
)
