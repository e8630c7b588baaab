package app.plaid.models

/** Why Plaid Link opens for an existing bank: to log in again, or to confirm micro-deposits. */
enum class PlaidLinkMode {
    RECONNECT,
    VERIFY_DEPOSIT,
}
