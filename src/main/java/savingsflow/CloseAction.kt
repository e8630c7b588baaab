package savingsflow

import app.savings.coordinator.SavingsNavEvent

/** Savings flow effect: closes the flow (finishes the coordinator activity). */
object CloseAction : SavingsNavEvent
