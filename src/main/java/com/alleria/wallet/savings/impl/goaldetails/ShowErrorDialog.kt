package com.alleria.wallet.savings.impl.goaldetails

import dialog.ErrorMessage

/**
 * Asks the fragment to show the given error message in a dialog.
 */
data class ShowErrorDialog(val dialogContent: ErrorMessage) : GoalDetailsViewEffect
