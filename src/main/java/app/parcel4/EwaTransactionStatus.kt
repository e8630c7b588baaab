package app.parcel4

/**
 * Status of an earned-wage transaction, mapped by PayRepository from the server's status text.
 */
enum class EwaTransactionStatus {
    PAYBACK_IN_PROGRESS,
    REFUND_COMPLETE,
    PAYOUT_FAIL,
    PAYOUT_CANCEL,
    REFERRAL_BONUS_COMPLETE,
}
