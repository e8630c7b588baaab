package app.teldedex

/** What the ATM-limits coordinator's view model is handed from its screens. */
sealed interface ValnoDexActionOutput

/** The ATM-limits entry was tapped: the flow starts. */
object ValnoDexClickedAction : ValnoDexActionOutput

/** The ATM-limits screen finished; [result] is its output (a ValnoDexOutput.Finish when it completed). */
class ValnoDexFinishAction(val result: Any?) : ValnoDexActionOutput
