package app.state

/**
 * Carries the account option that the onboarding dialog should show.
 */
data class ShowDialog(val dialogContent: app.parcel2.AccountOption) : OnboardingDialogOutput
