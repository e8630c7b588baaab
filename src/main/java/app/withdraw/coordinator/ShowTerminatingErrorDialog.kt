package app.withdraw.coordinator

import com.alleria.androidextensions.api.util.DialogContent

/**
 * Event showing an error dialog; its content is carried as a DialogContent.
 */
data class ShowTerminatingErrorDialog(val dialogContent: DialogContent) : WithdrawEvent
