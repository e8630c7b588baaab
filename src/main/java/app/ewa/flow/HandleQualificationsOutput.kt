package app.ewa.flow

import com.alleria.ewa.onboarding.api.qualifications.QualificationsOutput

/**
 * A coordinator effect that forwards the output from the Qualifications feature.
 */
internal data class HandleQualificationsOutput(
    val output: QualificationsOutput?
) : BlockerEffect
