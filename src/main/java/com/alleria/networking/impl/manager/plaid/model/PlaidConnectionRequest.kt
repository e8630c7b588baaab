/*
 * Defines the JSON request body for linking accounts. It holds a public token, success metadata
 * with one institution and a list of accounts, an optional MFA token and a notification channel.
 * Each level is a nested data class whose @Json names set the wire keys, and each is read and
 * written by its own Moshi adapter class in this package.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import contact.ContactChannel

/**
 * mfaToken is the only constructor parameter with a default, so a body without "mfa_token" still
 * builds and leaves it null.
 */
@JsonClass(generateAdapter = true)
data class PlaidConnectionRequest(
    @Json(name = "plaid_public_token")
    val plaidPublicToken: String,
    @Json(name = "plaid_on_success_metadata")
    val plaidOnSuccessMetadata: PlaidOnSuccessMetadataRequest,
    @Json(name = "mfa_token")
    val mfaToken: String? = null,
    @Json(name = "notification_type")
    val notificationType: ContactChannel
) {
    @JsonClass(generateAdapter = true)
    data class PlaidOnSuccessMetadataRequest(
        @Json(name = "link_session_id")
        val linkSessionId: String,
        @Json(name = "institution")
        val institution: InstitutionRequest,
        @Json(name = "accounts")
        val accounts: List<AccountRequest>
    ) {
        @JsonClass(generateAdapter = true)
        data class InstitutionRequest(
            @Json(name = "name")
            val name: String?,
            @Json(name = "institution_id")
            val institutionId: String?
        )

        /**
         * Only id is required; the other account fields may be null or absent and are then null
         * here.
         */
        @JsonClass(generateAdapter = true)
        data class AccountRequest(
            @Json(name = "id")
            val id: String,
            @Json(name = "name")
            val name: String?,
            @Json(name = "type")
            val type: String?,
            @Json(name = "subtype")
            val subtype: String?,
            @Json(name = "mask")
            val mask: String?,
            @Json(name = "verification_status")
            val verificationStatus: String?
        )
    }
}
