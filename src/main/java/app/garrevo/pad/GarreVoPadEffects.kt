package app.garrevo.pad

import com.alleria.androidextensions.api.util.DialogContent

/** The monetary pad's effects (SavingsEvent is the pad's effect type). */
typealias GarreVoPadEffect = SavingsEvent

/** The pad's actions (SavingsInput is the pad's action type). */
typealias GarreVoPadAction = SavingsInput

/** An error the pad cannot go on from: the dialog shows [dialogContent], and closing it ends the pad. */
data class ShowTerminatingErrorDialog(val dialogContent: DialogContent) : SavingsEvent

/** The debit card dialog was dismissed: the pad asks to update the debit card. */
data object DialogDismissed : SavingsEvent
