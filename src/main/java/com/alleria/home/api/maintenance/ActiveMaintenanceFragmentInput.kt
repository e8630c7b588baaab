package com.alleria.home.api.maintenance

import app.dialog.state.ParcelableState
import kotlinx.parcelize.Parcelize
import java.time.ZonedDateTime

/**
 * Defines Active Maintenance Screen Contracts
 *
 * @property maintenanceTimeEnd :Active Maintenance End time.
 * @property maintenanceAlertId :Active Maintenance Alert Id.
 *
 */
@Parcelize
data class ActiveMaintenanceFragmentInput(
    val maintenanceTimeEnd: ZonedDateTime,
    val maintenanceAlertId: String,
) : ParcelableState
