package app.rewards.model

/** Merchant industry ("industry" in the rewards API); it picks the offer's badge icon. */
enum class IndustryType {
    GROCERY,
    RESTAURANT,
    RETAIL,
    GAS,
    OTHER,
}
