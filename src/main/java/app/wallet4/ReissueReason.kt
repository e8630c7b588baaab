package app.wallet4

/**
 * Why a replacement card is ordered.
 */
enum class ReissueReason {
    DAMAGED,
    LOST,
    STOLEN,
    EXPIRING,
    UNAUTHORIZED_TRANSACTIONS,
}
