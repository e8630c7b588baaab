package app.rewards.model

/** State of one month of rewards history: still accumulating, being processed, or paid out. */
enum class RewardsHistoryStatus {
    ACCUMULATING,
    PROCESSING,
    PAID,
}
