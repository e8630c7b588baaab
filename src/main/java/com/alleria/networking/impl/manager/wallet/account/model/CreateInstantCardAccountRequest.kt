/*
 * Carries the body for creating an instant card account. The address, claimed account id and
 * accepted terms are required, while birthdate, account type and business type may be null. Each
 * property is stored under the snake_case key named in its @Json annotation.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.alleria.networking.impl.manager.v2users.model.UpdateAddressCodeRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.wallet4.BusinessType
import app.wallet4.CardType

@JsonClass(generateAdapter = true)
data class CreateInstantCardAccountRequest(
    @Json(name = "address")
    val address: UpdateAddressCodeRequest,
    @Json(name = "claimed_account_id")
    val claimedAccountId: String,
    @Json(name = "terms")
    val terms: List<TermRequest>,
    @Json(name = "birthdate")
    val birthdate: String?,
    @Json(name = "account_type")
    val accountType: CardType?,
    @Json(name = "business_type")
    val businessType: BusinessType?,
)
