package app.ewa.flow

/**
 * A coordinator callback that will navigate to the OrderCard landing screen.
 */
data class NavigateToOrderCard(
    val title: String,
    val message: String,
    val enableButton: Boolean,
) : EwaCoordinatorCallback
