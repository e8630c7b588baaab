package app.briradex.coordinator

/**
 * Which signature terms an advance is signed under: gateway organizations sign the 1099 advance
 * terms, business-deduction locations the business deduction terms, everyone else the default ones.
 * Stored by name in parcels.
 */
enum class DeductionType {
    DEFAULT,
    ADVANCE_1099,
    BUSINESS_DEDUCTION,
}
