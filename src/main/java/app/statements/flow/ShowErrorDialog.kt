package app.statements.flow

import com.alleria.androidextensions.api.util.DialogContent

/**
 * Statements-flow event asking for an error dialog built from the given DialogContent.
 */
data class ShowErrorDialog(val dialogContent: DialogContent) : StatementsEvent
