package app.wallet4

/**
 * Why a replacement card is ordered. The order is read by position (TorteZoCoordinatorViewModel):
 * 0, 1 and 4 reorder a card with a new number (lost, stolen, unauthorized transactions), 2 and 3
 * replace it (damaged, expiring); an instant-card upgrade starts as DAMAGED at position 2.
 */
enum class ReissueReason {
    LOST,
    STOLEN,
    DAMAGED,
    EXPIRING,
    UNAUTHORIZED_TRANSACTIONS,
}
