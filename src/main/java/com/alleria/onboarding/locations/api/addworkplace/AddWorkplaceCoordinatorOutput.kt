package com.alleria.onboarding.locations.api.addworkplace

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Add Workplace Coordinator output types.
 *
 * These define what the coordinator can output to its parent caller.
 */
sealed interface AddWorkplaceCoordinatorOutput : Parcelable {
    /**
     * User completed the add workplace flow successfully.
     *
     * Contains the name of the selected location.
     */
    @Parcelize
    data class Success(
        val locationName: String,
    ) : AddWorkplaceCoordinatorOutput

    /**
     * User canceled the add workplace flow without completing it.
     */
    @Parcelize
    data object Canceled : AddWorkplaceCoordinatorOutput
}
