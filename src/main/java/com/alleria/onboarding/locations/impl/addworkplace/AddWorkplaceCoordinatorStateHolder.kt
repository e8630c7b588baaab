package com.alleria.onboarding.locations.impl.addworkplace

import com.alleria.models.api.locations.LocationSelectionFlow
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

/**
 * Parcelable state container for the coordinator flow.
 */
@Parcelize
internal data class AddWorkplaceCoordinatorStateHolder(
    val disableBackNav: Boolean,
    val noCurrentEmployer: Boolean,
    val flowReason: LocationSelectionFlow,
    val allowCancel: Boolean,
    val redirectDeeplink: String?,
    val orgId: Long?,
    val selectedOrgName: String?,
    val locationId: String?,
) : DialogType
