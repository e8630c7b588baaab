package coordinator

import com.alleria.androidextensions.api.util.DialogContent

/**
 * Asks the host to show a dialog built from the given dialog content.
 */
data class ShowDialog(val dialogContent: DialogContent) : NavigationCommand
