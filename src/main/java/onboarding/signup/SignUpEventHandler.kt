/*
 * Dispatches a sign-up event by its runtime class to a handler on SignUpFlowCoordinator,
 * unwrapping the payload that most wrapper events carry. A few branches decide inline: they
 * inspect the wrapped screen output and call navigate directly, or fall back to
 * handleUnexpectedOutput for outputs they do not expect. As a suspend extension, it can only be
 * called from a coroutine or another suspend function.
 */
package onboarding.signup

import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetOutput
import com.alleria.onboarding.base.api.welcome.WelcomeOutput
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeOutput
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewOutput

/**
 * Routes a sign-up event to the coordinator's matching handler.
 */
internal suspend fun SignUpFlowCoordinator.handleSignUpEvent(event: Any) {
  // A when statement over Any needs no else branch, so an event of a class with no branch here is
  // ignored. Branches are tested in order, and only the first match runs.
  when (event) {
    is InitializeForOrganizationSearchDeepLink -> handleOrgSearchDeepLink()
    is InitializeForSsoSignUp -> submitPhoneNumber(event.phoneNumber)
    is SendSignUpPhoneCode -> loadCurrentStep(event.phoneCode)
    is LoadLocation -> loadLocation(event)
    is InitializeForActivateInstantCardDeepLink -> activateCardWithCamera()
    is BalanceLoadedEvent -> loadOrganizations()
    is HandleAppIntroductionOutput -> handleIntroductionOutput(event.output)
    is AutoContributionsViewState -> onInstantCardPromptOutput(event.output)
    is CardReorderHolder -> handleOrgSearchOutput(event.output)
    is BackAction -> handleLocationSearchOutput(event.output)
    is CardEntryViewState -> handleOrganizationSearchOutput(event.output)
    is CardOrderInfo -> onSignUpRedirectOutput(event.output)
    is CardEntryViewModel -> handleNameEntryOutput(event.output)
    is ShowCardLockedEffect -> handleEmailEntryOutput(event.output)
    is GetOrganizationByLocationId -> onTermsOutput(event.output)
    is OpenRecents -> onPhoneNumberEntryOutput(event)
    is ConversationsListScreenState -> onOutput(event.output)
    is NavigationDestination -> {
      if (event.output is WelcomeOutput.Continue) {
        navigate(ContinueFromWelcome)
      } else {
        handleUnexpectedOutput()
      }
    }
    is BlockerEffect -> handleCitySearchOutput(event.output)
    is CardOrderArgs -> startSsoSignUp(event)
    is CardOrderViewModel -> {
      // The welcome input is loaded first and passed into NavigateToWelcome; none of the event's
      // own fields are read.
      navigate(NavigateToWelcome(loadWelcomeInput()))
    }
    is KeywordSlotInput -> handleCardActivationOutput(event)
    is KeywordSlotChanged -> onUpdatePhoneOutput(event.output)
    is SetCardDes -> matchRosterForCard(event.card)
    is AdForSlot -> handleSsoWebView(event)
    is PinEntryCallback -> applyOrganization(event.organization)
    is SelectKeyword -> checkPasscodeRequired(event)
    is UpdateWithLocationId -> updateWithLocationId(event.locationId)
    is EditProfileSaveAction -> handleTermsOutput(event.output)
    is BackClickedAction -> {
      // Example: PasscodeVerified with location id L emits CardOrderArgs(L), a type this function
      // routes to startSsoSignUp. BackClicked only navigates back.
      when (val output = event.output) {
        is LocationPasscodeOutput.BackClicked -> navigate(BackNavigation)
        is LocationPasscodeOutput.PasscodeVerified -> emitNavigation(CardOrderArgs(output.locationId))
        else -> handleUnexpectedOutput()
      }
    }
    is BlockerViewState -> {
      when (event.output) {
        is SsoWebViewOutput.CloseClicked -> navigate(BackNavigation)
        else -> handleUnexpectedOutput()
      }
    }
    is LoadSettingsContinuation -> handlePasscodeEntryOutput(event.output)
    is GetCardAccountAndDisputeBalance -> handlePhoneNumberOutput(event.output)
    is ContinueSignUp -> continueSignUp()
    is GalriViaAction -> {
      // UpdateEmailClicked reopens email entry with shouldLaunchIntoAuthWebView set to true; the
      // other two clicks go to fixed destinations.
      when (event.output) {
        is DuplicateEmailBottomSheetOutput.FindAccountClicked -> navigate(LocationResultsInput)
        is DuplicateEmailBottomSheetOutput.ContactSupportClicked -> navigate(RepositoryTSettings)
        is DuplicateEmailBottomSheetOutput.UpdateEmailClicked -> navigate(
          EmailEntryInput(shouldLaunchIntoAuthWebView = true)
        )
        else -> handleUnexpectedOutput()
      }
    }
  }
}
