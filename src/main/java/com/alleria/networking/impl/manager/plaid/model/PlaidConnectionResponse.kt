/*
 * Models the JSON body of a Plaid connection response and turns it into the app's PlaidConnection
 * model. Moshi reads the outer object, then the nested ConnectionResponse and its list of
 * AccountResponse entries. toPlaidConnection copies each account's fields into a PlaidAccount,
 * replaces a missing account list with an empty one, and passes the base64 logo to decodeLogo
 * together with a Context.
 */
package com.alleria.networking.impl.manager.plaid.model

import android.content.Context
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidConnection
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import imaging.decodeLogo

/**
 * connection defaults to null, so a body that lacks that key still decodes.
 */
@JsonClass(generateAdapter = true)
data class PlaidConnectionResponse(
    @Json(name = "connection") val connection: ConnectionResponse? = null,
) {
    /**
     * id is the only non-null field, so its adapter must find it in the JSON; every other field
     * may be null or absent.
     */
    @JsonClass(generateAdapter = true)
    data class ConnectionResponse(
        @Json(name = "id") val id: Long,
        @Json(name = "name") val name: String?,
        @Json(name = "logo") val logoBase64String: String?,
        @Json(name = "primary_color") val primaryColor: String?,
        @Json(name = "error_code") val errorCode: String?,
        @Json(name = "accounts") val accounts: List<AccountResponse>?
    ) {
        /**
         * The Context is used only by decodeLogo. An Exception thrown while decoding the logo is
         * caught and leaves logoFileName null, so a bad logo does not stop the conversion.
         */
        fun toPlaidConnection(context: Context): PlaidConnection {
            return PlaidConnection(
                id = id,
                name = name,
                errorCode = errorCode,
                accounts = accounts?.map { response ->
                    PlaidAccount(
                        null,
                        accountId = response.accountId,
                        type = response.type,
                        subtype = response.subtype,
                        mask = response.mask,
                        availableBalance = response.availableBalance,
                        currentBalance = response.currentBalance,
                        verificationStatus = response.verificationStatus,
                        achFundingSourceId = response.achFundingSourceId
                    )
                } ?: emptyList(),
                logoFileName = try {
                    // A null logo skips decodeLogo and yields null without entering the catch.
                    logoBase64String?.let { decodeLogo(context, it) }
                } catch (_: Exception) {
                    null
                },
            )
        }

        /**
         * Balances are typed Int, so a JSON number with a fractional part cannot be read into
         * them.
         */
        @JsonClass(generateAdapter = true)
        data class AccountResponse(
            @Json(name = "account_id") val accountId: String,
            @Json(name = "type") val type: String?,
            @Json(name = "subtype") val subtype: String?,
            @Json(name = "mask") val mask: String?,
            @Json(name = "available_balance") val availableBalance: Int?,
            @Json(name = "current_balance") val currentBalance: Int?,
            @Json(name = "verification_status") val verificationStatus: String?,
            @Json(name = "ach_funding_source_id") val achFundingSourceId: Long?
        )
    }
}
