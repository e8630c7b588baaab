package com.alleria.account.core.impl.appearance

import app.ui.theme.ThemeMode

/** What the appearance screen asks its view model to do. */
sealed interface AppearanceAction {

    /** The user picked [themeMode]. */
    data class SelectTheme(val themeMode: ThemeMode) : AppearanceAction
}
