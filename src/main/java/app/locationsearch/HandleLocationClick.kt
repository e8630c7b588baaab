/*
 * A RetryAction value holding a location id and a fromMap flag.
 */
package app.locationsearch

internal data class HandleLocationClick(
    val locationId: String,
    val fromMap: Boolean
) : RetryAction
