package onboarding.signup

import app.location.LocationInfo
import theme2.AppThemeProvider
import app.theme.CardType
import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import com.alleria.onboarding.base.api.redirect.SignUpRedirectOutput
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptOutput

/**
 * Routes each child screen's output to the next step of sign-up; outputs a handler does not expect
 * go to handleUnexpectedOutput.
 */
internal class SignUpFlowCoordinator(
    private val appConfiguration: AppThemeProvider,
    private val sessionManager: SessionManager,
    private val deepLinkRouter: DeepLinkRouter,
    private val analyticsTracker: OnboardingAnalyticsTracker,
) : CoordinatorBaseViewModel<SignUpCoordinatorOutput, SignUpCoordinatorViewState, SignUpCoordinatorInput>() {

    // region Event Handlers
    private suspend fun onPhoneNumberEntryOutput(output: PhoneNumberEntryOutput) {
        when (output) {
            PhoneNumberEntryOutput.BackClicked -> emitAction(CoordinatorAction.BackNavigation)
            is PhoneNumberEntryOutput.ContinueClicked -> {
                send(UpdateSignUpWithPhoneNumber(output))
                // The state is read only after the phone number update is sent, so the card entry
                // event carries the email as it stands once this output is applied.
                val currentState = awaitState()
                emitNavigation(
                    SignUpEvent.CardEntryEvent(
                        email = currentState.email,
                        origin = LocationInfo.ORGANIZATION,
                    )
                )
            }
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun onInstantCardPromptOutput(output: SignUpInstantCardPromptOutput) {
        when (output) {
            is SignUpInstantCardPromptOutput.Continue -> {
                // The prompt answer is stored first so every branch below runs with it already in
                // state.
                send(UpdateSignUpWithCardPromptOutput(output))

                // A user who already holds a card skips the organization search and goes straight
                // to instant card activation by account lookup.
                if (output.hasCard) {
                    emitAction(CoordinatorAction.NavigateToCardActivation(CardActivationType.Instant(InstantCardFlowType.LookUpAccount)))
                } else if (appConfiguration.brand == CardType.Branch) {
                    // Only the Branch brand continues with the organization search
                    send(UpdateSignUpStage(SignUpStage.OrganizationSearch))
                    emitAction(CoordinatorAction.OrganizationSearchRequest(false))
                } else {
                    // Brands other than Branch skip organization search and continue to the auto
                    // contributions step.
                    emitNavigation(SignUpEvent.AutoContributionsEffect)
                }
            }
            SignUpInstantCardPromptOutput.BackClicked -> emitAction(CoordinatorAction.BackNavigation)
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun onSignUpRedirectOutput(output: SignUpRedirectOutput) {
        when (output) {
            SignUpRedirectOutput.CloseClicked -> emitAction(CoordinatorAction.BackNavigation)
            SignUpRedirectOutput.GetHelpClicked -> emitAction(CoordinatorAction.LoginContinuation)
            is SignUpRedirectOutput.ButtonClicked -> {
                // The redirect URL and organization name come from state, not from the click, so
                // they must have been set earlier in the flow.
                val currentState = awaitState()
                emitAction(CoordinatorAction.LaunchRedirectUrl(currentState.redirectUrl, currentState.selectedOrgName))
            }
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun onTermsOutput(output: TermsOutput) {
        when (output) {
            TermsOutput.BackClicked -> {
                // The stage is reset before popping back so the flow resumes at organization
                // detail confirmation rather than at terms.
                send(UpdateSignUpStage(SignUpStage.ConfirmOrganizationDetails))
                emitAction(CoordinatorAction.BackNavigation)
            }
            is TermsOutput.ContinueClicked -> {
                val currentState = awaitState()
                // Missing terms data falls back to a null pair, which routes to the connected
                // account step instead of the terms screen.
                val (input, data) = currentState.termsData?.toInputAndTerms() ?: Pair(null, null)
                if (input != null) {
                    // Terms data is stored before navigating so the terms screen's later outputs
                    // see it in state.
                    send(UpdateSignUpWithTerms(data))
                    emitAction(CoordinatorAction.NavigateToTerms(input))
                } else {
                    emitAction(CoordinatorAction.ConnectedAccountType)
                }
            }
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * Any outcome other than success, including cancellation or failure, is treated as going back.
     */
    private suspend fun onUpdatePhoneOutput(output: UpdatePhoneCoordinatorOutput) {
        when (output) {
            is UpdatePhoneCoordinatorOutput.Success -> emitAction(CoordinatorAction.NavigateToWelcome(loadWelcomeInput()))
            else -> emitAction(CoordinatorAction.BackNavigation)
        }
    }
    // endregion

    private suspend fun onCoordinatorInput() {
        val currentInput = input()
        when (currentInput) {
            is SignUpCoordinatorInput.ActivateInstantCardDeepLink -> emitNavigation(SignUpEvent.InitializeForActivateInstantCardDeepLink(currentInput.barcode))
            SignUpCoordinatorInput.RegularSignUp -> {
                // A regular sign-up always restarts at the landing stage before the landing screen
                // opens.
                send(UpdateSignUpStage(SignUpStage.Landing))
                emitAction(CoordinatorAction.RewardsLandingViewModel(null))
            }
            is SignUpCoordinatorInput.OrganizationSearchDeepLink -> emitNavigation(SignUpEvent.InitializeForOrganizationSearchDeepLink(currentInput.orgSearchDeepLink))
            is SignUpCoordinatorInput.SsoSignUp -> emitNavigation(SignUpEvent.InitializeForSsoSignUp((currentInput.ssoValidation)))
            is SignUpCoordinatorInput.SsoLogin -> emitNavigation(SignUpEvent.InitializeForSsoLogin)
        }
    }
}
