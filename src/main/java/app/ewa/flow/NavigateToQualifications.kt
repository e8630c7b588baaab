package app.ewa.flow

import com.alleria.ewa.onboarding.api.qualifications.QualificationsInput

/**
 * A coordinator callback that will navigate to the Qualifications feature.
 */
data class NavigateToQualifications(
    val qualificationsInput: QualificationsInput,
    val addToBackstack: Boolean,
) : EwaCoordinatorCallback
