package app.ewa.flow

import com.alleria.models.api.ewa.QualificationsInfo

/**
 * A coordinator callback that will navigate to or update the Ewa main screen.
 */
data class NavigateToOrUpdateEwaMain(
    val qualifications: QualificationsInfo,
) : EwaCoordinatorCallback
