package com.alleria.account.core.impl.coordinator

import kotlinx.parcelize.Parcelize

import app.dialog.state.DialogType
import app.ui.theme.ThemeMode

//region model
@Parcelize
internal data class AccountCoordinatorStateHolder(
    val oldThemeSetting: ThemeMode? = null,
) : DialogType
//endregion
