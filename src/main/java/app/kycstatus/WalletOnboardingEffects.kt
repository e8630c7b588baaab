package app.kycstatus

/** Goes back one screen of the wallet onboarding. */
data object BackAction : NavigationAction

/** Leaves the wallet onboarding without finishing it. */
data object CloseAction : NavigationAction

/** The wallet onboarding is done: the flow finishes with RESULT_OK. */
data object FinishOnboarding : NavigationAction

/** Takes the passcode screens off the back stack once the passcode is set. */
data object DismissPasscodeEntry : NavigationAction

/** Opens the choice between the account types. */
data object NavigateToAccountTypeSelection : NavigationAction

/** Opens the comparison of the account types. */
data object NavigateToCompareAccountTypes : NavigationAction

/** Opens the business type choice of a business account. */
data object NavigateToBusinessTypeSelection : NavigationAction

/** Opens contact support. */
data object NavigateToContactSupport : NavigationAction

/** Opens the update-address flow for the address the account is opened at. */
data object PrimaryAddressAction : NavigationAction
