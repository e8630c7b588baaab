package app.navigation.events

import com.alleria.androidextensions.api.util.DialogContent

/**
 * An error dialog event that carries the dialog's content.
 */
internal data class ShowErrorDialog(
    val dialogContent: DialogContent,
) : AddWorkplaceEvent
