package atm

/**
 * Whether an ATM is accessible to disabled users, as the Mastercard ATM locator reports it
 * ("handicapAccessible").
 */
enum class CloseClickedAction {
    IS_HANDICAP_ACCESSIBLE,
    IS_NOT_HANDICAP_ACCESSIBLE,
    UNKNOWN,
}
