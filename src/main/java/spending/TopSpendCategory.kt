package spending

/**
 * How the top spend items of a cash flow are grouped; WalletRepository maps the server's "MCC"
 * grouping to CATEGORIES.
 */
enum class TopSpendCategory {
    CATEGORIES,
}
