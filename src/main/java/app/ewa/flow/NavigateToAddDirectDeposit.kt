package app.ewa.flow

/**
 * A coordinator callback that will navigate to the DirectDeposit landing screen.
 */
data class NavigateToAddDirectDeposit(
    val imageRes: Int,
    val title: String,
    val message: String,
) : EwaCoordinatorCallback
