package savingsflow

import app.savings.coordinator.SavingsNavEvent

/** Savings flow effect: goes back one screen. */
object NavigateBack : SavingsNavEvent
