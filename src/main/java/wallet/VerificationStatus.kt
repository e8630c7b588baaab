package wallet

/**
 * Outcome of an identity (KYC) check, as KycStatusResponse reads it from the server's status
 * string ("completed" or "declined"). Stored in a Parcel by name.
 */
enum class VerificationStatus {
    COMPLETED,
    DECLINED,
}
