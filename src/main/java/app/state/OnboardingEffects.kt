package app.state

/** What BranchOnboardingViewModel.handleOutput takes: a child screen's output, or a visibility check. */
interface BlockerPayload

/** The screen became visible again: the coordinator's dialog, if its input carries one, shows. */
object CloseClickedAction : BlockerPayload

/** Opens the log-in flow. */
object LogIn : OnboardingDialogOutput

/** Opens the sign-up flow. */
object SignUp : OnboardingDialogOutput

/** Closes the brand onboarding. */
object Finish : OnboardingDialogOutput
