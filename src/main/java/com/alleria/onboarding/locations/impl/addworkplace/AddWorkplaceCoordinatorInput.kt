package com.alleria.onboarding.locations.impl.addworkplace

import com.alleria.models.api.locations.LocationSelectionFlow
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

/**
 * Add Workplace Coordinator input parameters.
 *
 * Configuration for how the coordinator behaves when started.
 */
@Parcelize
internal data class AddWorkplaceCoordinatorInput(
    // Whether to disable back navigation
    val disableBackNav: Boolean,
    // Whether the user has no current employer
    val noCurrentEmployer: Boolean,
    // Reason the location selection flow was started
    val flowReason: LocationSelectionFlow,
) : ParcelableState
