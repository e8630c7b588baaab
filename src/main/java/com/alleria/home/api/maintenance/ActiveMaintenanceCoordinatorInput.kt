/*
 * Holds a maintenance end time and an alert id as a parcelable state value.
 */
package com.alleria.home.api.maintenance

import app.dialog.state.ParcelableState
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

@Parcelize
data class ActiveMaintenanceCoordinatorInput(
    val maintenanceTimeEnd: ZonedDateTime,
    val maintenanceAlertId: String,
) : ParcelableState
