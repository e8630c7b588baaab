/*
 * Asks the view model to apply this theme when it differs.
 */
package velvelor

import messagelog.MessagingTheme

internal data class RefreshThemeAction(internal val theme: MessagingTheme) : VelveLorAction {
    override fun toString(): String = "RefreshTheme(theme=$theme)"
}
