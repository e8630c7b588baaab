/*
 * Models the key response: a required "rsa_key" object holding a key string and its keyID, both
 * non-null.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabaPayGetRsaKeyResponse(
    @Json(name = "rsa_key")val rsaKey: RsaKey
) {

    @JsonClass(generateAdapter = true)
    data class RsaKey(
        @Json(name = "key")val key: String,
        @Json(name = "keyID")val keyID: String
    )
}
