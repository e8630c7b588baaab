package com.alleria.valvirix.impl.coordinator

import app.dialog.state.DialogType
import kotlinx.parcelize.Parcelize

/**
 * Carries the same fields as ValviRixCoordinatorInput, but every field must be given
 * explicitly, with no defaults.
 */
@Parcelize
data class ValviRixCoordinatorStateHolder(
    val allowCancel: Boolean,
    val blockContent: Boolean,
    val showBrandBackground: Boolean,
    val fromAppLaunch: Boolean,
    val deepLinkUri: String?,
) : DialogType
