package com.alleria.onboarding.claimaccount.api

import app.parcel7.ParcelableString
import kotlinx.parcelize.Parcelize

/**
 * Each variant parcels only one string, accountToken or accountReferenceToken, through
 * ParcelableString.
 */
sealed class ClaimWalletAccountDeepLink(value: String) : ParcelableString(value) {
    /**
     * Represents a v2 deep link token.
     *
     * @property accountReferenceToken The account reference token.
     */
    @Parcelize
    data class V2(val accountReferenceToken: String) : ClaimWalletAccountDeepLink(accountReferenceToken)

    /**
     * Represents a v3 deep link token that includes a KYC identifier.
     *
     * @property accountToken Token of the account.
     * @property kycReferenceId Reference id of the KYC.
     */
    @Parcelize
    data class V3(
        val accountToken: String,
        val kycReferenceId: String,
    ) : ClaimWalletAccountDeepLink(accountToken)
}
