package app.wallet4

/**
 * What the account number button offers: show the numbers, hide them again, or copy them.
 */
enum class AccountButtonState {
    VIEW,
    HIDE,
    COPY,
}
