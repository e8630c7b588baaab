package app.savings.coordinator

/** Pops the savings flow back to its landing. */
data object PopUpToLanding : SavingsNavEvent
