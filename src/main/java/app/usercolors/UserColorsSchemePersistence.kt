/*
 * Pairs optional light and dark color sets into one serializable record under a fixed serial name,
 * so either scheme may be absent.
 */
package app.usercolors

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.usercolors.UserColorsSchemePersistence")
data class UserColorsSchemePersistence(
    val light: UserColorsPersistence?,
    val dark: UserColorsPersistence?
) {
    companion object
}
