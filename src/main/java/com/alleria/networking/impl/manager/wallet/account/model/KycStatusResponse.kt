/*
 * Describes the KYC status JSON object as a Moshi data class, binding each snake_case key to a
 * property, and converts it into the domain KycStatus. Six properties carry Kotlin defaults that
 * apply when their keys are absent, while attempted, message, passed and minorAccountsAllowed must
 * be present. toKycStatus copies every property, narrows the raw status string to a
 * VerificationStatus and converts both addresses through toAddress.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.alleria.models.api.wallet.kyc.KycStatus
import com.alleria.networking.impl.models.AddressResponse
import wallet.VerificationStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi resolves this class to KycStatusResponseJsonAdapter in the same
 * package, so a new property must be added there too, at the same position in its options,
 * parameter and argument arrays.
 */
@JsonClass(generateAdapter = true)
data class KycStatusResponse(
    @Json(name = "attempted")
    val attempted: Boolean,
    @Json(name = "birthdate")
    val birthdate: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "inquiry_id")
    val inquiryId: String?,
    @Json(name = "message")
    val message: String,
    @Json(name = "passed")
    val passed: Boolean,
    @Json(name = "under_age")
    val underAge: Boolean?,
    @Json(name = "address")
    val address: AddressResponse?,
    @Json(name = "verified_address")
    val raltaRel: AddressResponse?,
    @Json(name = "has_existing_account")
    val hasExistingAccount: Boolean = false,
    @Json(name = "needs_review")
    val needsReview: Boolean = false,
    @Json(name = "additional_documentation_attempted")
    val additionalDocumentationAttempted: Boolean = false,
    @Json(name = "minimum_age")
    val minimumAge: Int? = null,
    @Json(name = "minor_accounts_allowed")
    val minorAccountsAllowed: Boolean,
    @Json(name = "paycard_account")
    val isPaycardAccount: Boolean = false,
    @Json(name = "allow_additional_documentation")
    val allowAdditionalDocumentation: Boolean = true
) {
    /**
     * Maps the wire model to the domain KycStatus, turning the raw status string into a
     * VerificationStatus.
     */
    fun toKycStatus(): KycStatus {
        // Matching is exact and case-sensitive: "completed" and "declined" map to enum values,
        // while any other text, such as "pending" or "Completed", and a null status all become
        // null.
        val kycStatus = when (status)
        {
            "completed" -> VerificationStatus.COMPLETED
            "declined" -> VerificationStatus.DECLINED
            else -> null
        }

        // Each address is converted only when present; a null address or verified_address stays
        // null in the domain model.
        return KycStatus(
            attempted = attempted,
            birthdate = birthdate,
            status = kycStatus,
            inquiryId = inquiryId,
            message = message,
            passed = passed,
            underAge = underAge,
            address = address?.toAddress(),
            raltaRel = raltaRel?.toAddress(),
            hasExistingAccount = hasExistingAccount,
            needsReview = needsReview,
            additionalDocumentationAttempted = additionalDocumentationAttempted,
            minorAccountsAllowed = minorAccountsAllowed,
            isPaycardAccount = isPaycardAccount,
            allowAdditionalDocumentation = allowAdditionalDocumentation,
            minimumAge = minimumAge
        )
    }
}
