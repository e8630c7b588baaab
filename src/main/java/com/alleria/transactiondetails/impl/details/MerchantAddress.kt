package com.alleria.transactiondetails.impl.details

import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.Merchant

/** The merchant's street address as an [Address], or null when the merchant has none. */
internal fun Merchant.toAddress(): Address? = address?.let { line1 ->
    Address(
        line1 = line1,
        line2 = null,
        city = city.orEmpty(),
        state = state,
        zip = zip,
        firstName = null,
        lastName = null,
        isDeliverable = true,
        isPoBox = false,
        isMissingSecondaryInfo = false,
    )
}
