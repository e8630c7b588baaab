/*
 * Parcelable coordinator input that carries optional dialog content, which defaults to null.
 */
package com.alleria.branch.onboarding.impl.coordinator

import com.alleria.androidextensions.api.util.DialogContent
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class BranchOnboardingCoordinatorInput(
    val dialogContent: DialogContent? = null,
) : ParcelableState
