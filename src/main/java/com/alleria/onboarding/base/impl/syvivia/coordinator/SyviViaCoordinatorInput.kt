/*
 * Parcelable value holding a single forLogin flag as ParcelableState.
 */
package com.alleria.onboarding.base.impl.syvivia.coordinator

import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class SyviViaCoordinatorInput(val forLogin: Boolean) :
    ParcelableState
