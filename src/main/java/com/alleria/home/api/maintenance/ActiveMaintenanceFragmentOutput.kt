/*
 * Defines the single parcelable event, Finish, which hands back the maintenance alert id.
 */
package com.alleria.home.api.maintenance

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

sealed class ActiveMaintenanceFragmentOutput : ParcelableEvent {
    @Parcelize
    data class Finish(val maintenanceAlertId: String): ActiveMaintenanceFragmentOutput()
}
