package com.alleria.wallet.savings.impl.goaldetails

/** The user confirmed removing the goal. */
data object ConfirmRemoveAction : GoalDetailsAction

/** The user asked to remove the goal; a dialog asks to confirm. */
data object RemoveClickedAction : GoalDetailsAction

/** Back from the goal details. */
data object BackClickedAction : GoalDetailsAction

/** Close the goal details. */
data object CloseClickedAction : GoalDetailsAction

/** Asks the screen to show the remove-goal confirmation. */
data object RemoveDialogEffect : GoalDetailsViewEffect
