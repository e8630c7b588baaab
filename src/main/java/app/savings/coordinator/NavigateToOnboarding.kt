package app.savings.coordinator

/** Savings flow effect: there is no goal yet, so the savings intro (onboarding) opens. */
object NavigateToOnboarding : SavingsNavEvent
