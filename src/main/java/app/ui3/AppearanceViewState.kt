/*
 * Immutable view state holding the theme option currently shown as selected.
 */
package app.ui3

import app.dialog.state.ViewState
import app.ui.theme.ThemeMode

public data class AppearanceViewState(public val selectedThemeSetting: ThemeMode) : ViewState
