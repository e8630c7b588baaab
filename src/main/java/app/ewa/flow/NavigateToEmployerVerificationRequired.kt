package app.ewa.flow

/**
 * A coordinator callback that will navigate to the employer verification required screen.
 */
data class NavigateToEmployerVerificationRequired(
    val featureTitleRes: Int,
    val locationName: String,
) : EwaCoordinatorCallback
