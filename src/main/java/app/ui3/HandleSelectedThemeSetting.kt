/*
 * Carries the user's chosen theme into InputCollector for handling.
 */
package app.ui3

import app.ui.theme.ThemeMode

public data class HandleSelectedThemeSetting(public val themeSetting: ThemeMode) : StatusListener
