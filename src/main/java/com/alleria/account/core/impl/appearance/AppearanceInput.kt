/*
 * Parcelable state that carries a theme mode into the appearance screen.
 */
package com.alleria.account.core.impl.appearance

import app.dialog.state.ParcelableState
import app.ui.theme.ThemeMode
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class AppearanceInput(
    val currentThemeSetting: ThemeMode,
) : ParcelableState
