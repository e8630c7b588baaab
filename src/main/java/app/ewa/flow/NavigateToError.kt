package app.ewa.flow

import app.dialog.DialogContent

/**
 * A coordinator callback that will navigate to the error screen.
 */
data class NavigateToError(
    val dialogContent: DialogContent,
) : EwaCoordinatorCallback
