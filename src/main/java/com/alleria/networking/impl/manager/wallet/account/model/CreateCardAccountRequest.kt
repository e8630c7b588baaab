/*
 * Request body for creating a card account: the address, the two flags and the terms are required,
 * while birthdate, accountType and businessType may be null.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.alleria.networking.impl.manager.v2users.model.UpdateAddressCodeRequest
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.wallet4.BusinessType
import app.wallet4.CardType

/**
 * Property order matches the key order the paired adapter writes; nested types are serialized by
 * their own Moshi adapters.
 */
@JsonClass(generateAdapter = true)
public data class CreateCardAccountRequest(
    @Json(name = "address")
    public val address: UpdateAddressCodeRequest,
    @Json(name = "create_physical_card")
    public val createPhysicalCard: Boolean,
    @Json(name = "has_existing_account")
    public val hasExistingAccount: Boolean,
    @Json(name = "terms")
    public val terms: List<TermRequest>,
    @Json(name = "birthdate")
    public val birthdate: String?,
    @Json(name = "account_type")
    public val accountType: CardType?,
    @Json(name = "business_type")
    public val businessType: BusinessType?,
)
