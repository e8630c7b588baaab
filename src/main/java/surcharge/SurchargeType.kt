package surcharge

/**
 * The surcharge-free alliance network an ATM belongs to ("surchargeFreeAllianceNetwork").
 */
enum class SurchargeType {
    ALLPOINT,
    ALLPOINT_PREPAID,
    MONEYPASS,
}
