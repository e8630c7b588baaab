/*
 * A location search effect holding an optional org id and a deep-link prefix.
 */
package app.locationsearch

internal data class ShowSsoLogoutDialog(
    val orgId: String?,
    val deepLinkPrefix: String
) : LocationSearchEffect
