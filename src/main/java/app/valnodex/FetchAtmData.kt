/*
 * Limits intent routed to fetchAtmData, carrying an optional limit and an initialization flag.
 */
package app.valnodex

internal data class FetchAtmData(
    val limit: String?,
    val isForInitialization: Boolean,
) : LimitsAction
