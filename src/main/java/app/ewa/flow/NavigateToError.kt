package app.ewa.flow

import com.alleria.androidextensions.api.util.DialogContent

/**
 * A coordinator callback that will navigate to the error screen.
 */
data class NavigateToError(
    val dialogContent: DialogContent,
) : EwaCoordinatorCallback
