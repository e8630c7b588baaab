/*
 * Navigation list row: a type, badge flag, and optional resource-based details.
 */
package accounttype.ui

import com.alleria.androidextensions.api.util.StringOrResValue

internal data class NavigationCell(
    val type: NavigationType,
    val showBadge: Boolean,
    val details: StringOrResValue.ResValue?
): ListItem()
