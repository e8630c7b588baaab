package melrilor

import app.dialog.state.ViewStateMarker

/** What the deposit coordinator asks its activity to do. */
sealed interface DepositAction : ViewStateMarker

/** End the deposit flow. */
data object BlockerAction : DepositAction

/** Show the cash deposit map (in place of the learn-more screen when that one is showing). */
data object BalanceLoadedEvent : DepositAction

/** Show the check deposit introduction. */
data object CloseAction : DepositAction

/** Go one screen back (the learn-more screen opened above the map); on the first screen the flow ends. */
data object AdvanceDetailsAction : DepositAction

/**
 * Hand the check deposit over to the Ingo app (its store page when it is not installed) and end
 * the flow; [reverse] is true when it follows the check deposit introduction.
 */
data class BlockerEffect(val reverse: Boolean) : DepositAction
