package savingsflow

import app.savings.coordinator.SavingsNavEvent

/** Savings flow effect: the flow is done and is dismissed. */
class DismissFlow : SavingsNavEvent
