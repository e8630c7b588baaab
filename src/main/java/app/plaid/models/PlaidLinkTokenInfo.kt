package app.plaid.models

/**
 * Holds a Plaid link token together with its request id.
 */
data class PlaidLinkTokenInfo(
    val requestId: String,
    val token: String,
)
