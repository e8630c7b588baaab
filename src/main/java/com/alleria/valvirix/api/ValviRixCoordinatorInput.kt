/*
 * Parcelable set of flags plus an optional deep link string; every field has a default, so callers
 * set only what differs.
 */
package com.alleria.valvirix.api

import app.dialog.state.ParcelableState
import kotlinx.parcelize.Parcelize

@Parcelize
data class ValviRixCoordinatorInput(
    val allowCancel: Boolean = true,
    val blockContent: Boolean = false,
    val showBrandBackground: Boolean = false,
    val fromAppLaunch: Boolean = false,
    val deepLinkUri: String? = null,
) : ParcelableState
