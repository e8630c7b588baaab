/*
 * Typed wrapper that holds a single string token value.
 */
package app.wallet4

data class MarqetaToken(
    val value: String
)
