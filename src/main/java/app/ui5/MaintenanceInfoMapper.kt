package app.ui5

import app.datetime.toJavaLocalDateTime
import app.model.MaintenanceInfo
import app.network.MaintenanceInfoResponse

/**
 * Converts a [MaintenanceInfoResponse] to [MaintenanceInfo].
 * A missing offset becomes 0.
 */
fun MaintenanceInfoResponse.toMaintenanceInfo(): MaintenanceInfo {
    return MaintenanceInfo(
        this.id,
        this.name,
        this.offsetSeconds ?: 0,
        this.dateTime.toJavaLocalDateTime()
    )
}
