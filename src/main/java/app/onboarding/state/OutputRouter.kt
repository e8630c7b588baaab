package app.onboarding.state

import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetOutput
import com.alleria.onboarding.claimaccount.impl.alreadyactive.AccountAlreadyActiveFragment.Companion.AccountAlreadyActiveOutput
import com.alleria.onboarding.claimaccount.impl.welcome.ClaimAccountWelcomeFragment.Companion.ClaimAccountWelcomeOutput

// Routes each coordinator output to the matching handler or navigation destination.
suspend fun ClaimAccountCoordinator.routeOutput(event: OnboardingOutput) = when (event) {
    is BackClickedAction -> handleBackClicked()
    is BlockerEffect -> navigate(NavigationDestination.Welcome(getCachedWelcomeInput()))
    is RetryAction -> handlePhoneNumberSubmitted(event)
    is AutoContributionsEffect -> handleEmailEntryOutput(event.output)
    is AlreadyActiveState -> navigate(NavigationDestination.Login)
    is CardLockStateAction -> handlePhoneCodeEntryOutput(event.output)
    is AutoContributionsAction -> handleSsnEntryOutput(event.output)
    is BlockerAction -> when (event.output) {
        is DuplicateEmailBottomSheetOutput.FindAccountClicked -> navigate(NavigationDestination.FindAccount)
        is DuplicateEmailBottomSheetOutput.ContactSupportClicked -> navigate(NavigationDestination.ContactSupport)
        is DuplicateEmailBottomSheetOutput.UpdateEmailClicked -> navigate(NavigationDestination.UpdateEmail)
        else -> navigateBack()
    }
    is CloseAction -> handleUpdatePasscodeOutput(event.output)
    is HandleAccountAlreadyActiveOutput -> when (event.output) {
        is AccountAlreadyActiveOutput.CloseClicked -> navigate(NavigationDestination.Close)
        is AccountAlreadyActiveOutput.ContinueClicked -> navigate(NavigationDestination.ExistingAccount)
        else -> navigateBack()
    }
    is HandleAppIntroductionOutput -> handleAppIntroductionOutput(event.output)
    is HandleClaimAccountWelcomeOutput -> when (event.output) {
        is ClaimAccountWelcomeOutput.CloseClicked -> navigate(NavigationDestination.Close)
        is ClaimAccountWelcomeOutput.ContinueClicked -> navigate(NavigationDestination.ClaimAccountFlow)
        else -> navigateBack()
    }
    is BalanceLoadedEvent -> handleReservedAccountLoaded(event.output)
    is CloseClickedAction -> closeClicked()
    is OpenValnoDexAction -> handlePhoneNumberEntryOutput(event.output)
    is HandleUpdatePhoneCoordinatorOutput -> handleUpdatePhoneOutput(event.output)
    else -> Unit
}
