/*
 * A serializable set of three optional color ints, stored under a fixed serial name that stays the
 * same whatever this class's package.
 */
package app.usercolors

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.usercolors.UserColorsPersistence")
data class UserColorsPersistence(
    val onMessage: Int?,
    val onAction: Int?,
    val onPrimary: Int?
) {
    companion object
}
