package atm

/**
 * An ATM's opening hours as the Mastercard ATM locator reports them ("availability").
 */
enum class AutoContributionsAction {
    ALWAYS_AVAILABLE,
    BUSINESS_HOURS,
    IRREGULAR,
    UNKNOWN,
}
