package onboarding.signup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput
import com.alleria.onboarding.base.api.welcome.WelcomeInput
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import com.alleria.onboarding.signup.impl.coordinator.AppIntroductionNavigationReason
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput
import dagger.hilt.android.lifecycle.HiltViewModel
import data.AccountPendingOtpImpl
import app.repository.OrganizationsRepository
import data.UnauthenticatedTermsRepositoryImpl
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.logging.logError
import app.mvi.BaseViewModel
import repository.OnboardingRepository
import app.repository.UserLocalStorageRepository
import app.models.Failure
import app.models.Success
import app.models.UnknownError
import session.SessionManager
import terms.TermsPrimerDefaults
import timber.log.Timber
import app.dialog.state.ViewState

// Coordinates the sign-up flow: loads organizations and the welcome input, routes introduction
// and card activation outputs, and updates the loading view state.
@HiltViewModel
class SignUpFlowCoordinator @Inject internal constructor(
    savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
    private val onboardingRepository: OnboardingRepository,
    private val organizationsRepository: OrganizationsRepository,
    private val userLocalStorageRepository: UserLocalStorageRepository,
    private val accountPendingOtp: AccountPendingOtpImpl,
    private val organizationRepository: UnauthenticatedTermsRepositoryImpl,
    private val sessionManager: SessionManager,
) : BaseViewModel<SignUpCoordinatorInput, SignUpFlowCoordinator.Effect, ViewState>() {
    private suspend fun loadOrganizations() {
        try {
            when (val result = organizationRepository.getOrganizations()) {
                is Success -> {
                    val organizationList = result.value
                    // Loading is hidden on every outcome (success, failure, thrown exception)
                    // before any effect is sent, so the screen is never left spinning.
                    hideLoading()
                    // An empty organization list skips the terms primer and goes straight to the
                    // connected account type step.
                    if (organizationList.isEmpty()) {
                        sendEffect(Effect.ConnectedAccountType)
                    } else {
                        // State is updated before the navigation effect so the terms primer step
                        // sees the loaded organizations.
                        updateSignUpState {
                            copy(organizations = organizationList, organizationOutputAction = TermsPrimer)
                        }
                        sendEffect(
                            Effect.NavigateToTermsPrimer(
                                GenericSimpleInput.create(
                                    defaultValue = TermsPrimerDefaults,
                                    shouldSkip = true,
                                    false,
                                ),
                            ),
                        )
                    }
                }

                is Failure -> {
                    Timber.logError(result.error)
                    hideLoading()
                    sendEffect(Effect.ShowErrorDialog(result.error.dialogContent, false))
                }
            }
        } catch (e: Exception) {
            // Any unexpected exception is reported as a generic error with code 905
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            // Unlike the Failure branch, the exception is logged with Timber.e rather than
            // logError, since there is no Failure error object to pass.
            Timber.e(e)
            hideLoading()
            sendEffect(Effect.ShowErrorDialog(error.dialogContent, false))
        }
    }

    private suspend fun handleIntroductionOutput(output: AppIntroductionOutput) {
        when (output) {
            is AppIntroductionOutput.BackClicked -> sendEffect(Effect.BackNavigation)
            is AppIntroductionOutput.ContinueClicked ->
                when (val navigationReason = getSignUpState().appIntroductionNavigationReason) {
                    is AppIntroductionNavigationReason.ManualSignUp ->
                        sendEffect(Effect.NavigateToManualSignUp)

                    is AppIntroductionNavigationReason.OrgSearchDeepLink -> {
                        val organization = navigationReason.organization
                        val deeplink = organization.onboardingRedirectDeeplink
                        // A non-blank redirect deeplink takes precedence over SSO and auto-join;
                        // only the org name and logo are passed on, not the deeplink itself.
                        if (deeplink.isNullOrBlank().not()) {
                            sendEffect(
                                Effect.NavigateToSignUpRedirect(
                                    orgName = organization.name,
                                    logoUrl = organization.logoUrl,
                                ),
                            )
                        } else {
                            val shouldSearchLocationWithDefaultFilter =
                                organization.autoJoinDefaultLocation
                            // Unlike the instant-card branch, an org-search deeplink never checks
                            // ssoUrl here; ssoUrl may be null or blank when passed on.
                            if (shouldSearchLocationWithDefaultFilter) {
                                sendEffect(Effect.RepositoryBBContinuation)
                            } else {
                                emitNavigation(
                                    RefreshUserDetailsContinuation.ContinueWithDeepLinkOrSsoFlow(
                                        organization.ssoUrl,
                                        organization.name,
                                    ),
                                )
                            }
                        }
                    }

                    is AppIntroductionNavigationReason.ActivateInstantCardDeepLink -> {
                        val organization = navigationReason.organization
                        val deeplink = organization.onboardingRedirectDeeplink
                        if (deeplink.isNullOrBlank().not()) {
                            sendEffect(
                                Effect.NavigateToSignUpRedirect(
                                    orgName = organization.name,
                                    logoUrl = organization.logoUrl,
                                ),
                            )
                        } else if (organization.ssoUrl.isNullOrBlank().not()) {
                            emitNavigation(
                                RefreshUserDetailsContinuation.ContinueWithDeepLinkOrSsoFlow(
                                    organization.ssoUrl,
                                    organization.name,
                                ),
                            )
                        } else {
                            // With no redirect deeplink and no SSO URL, the organization is stored
                            // in state before continuing so the later step can read it as the
                            // instant-card organization.
                            updateSignUpState {
                                copy(
                                    deeplinkActivateInstantCardOrganization = organization,
                                    organizationOutputAction = AdvanceDetailsType.INSTANT_CARD,
                                )
                            }
                            sendEffect(Effect.RepositoryBBContinuation)
                        }
                    }
                }

            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun handleCardActivationOutput(action: UserIdContinuation) {
        when (val cardOutput = action.cardOutput) {
            is CardActivationCoordinatorOutput.ContinueWithInstantCardLookUpResult -> updateSignUpState {
                    copy(
                        organizationOutputAction = AdvanceDetailsType.INSTANT_CARD,
                    )
                }.also { emitNavigation(RefreshUserDetailsContinuation.CardFetchedAction(cardOutput.result)) }

            is CardActivationCoordinatorOutput.ContinueWithCardOrder -> {
            }

            is CardActivationCoordinatorOutput.Finish -> {
                // A Finish without success sends nothing; the flow stays where it is.
                if (cardOutput.withSuccess) {
                    val welcomeInput = loadWelcomeInput()
                    sendEffect(Effect.NavigateToWelcome(welcomeInput))
                }
            }

            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun loadWelcomeInput(): WelcomeInput {
        val userPreferences = userLocalStorageRepository.getUserPreferences()
        val firstname = userPreferences.userFirstName
        // Falls back to the user name only when the first name is blank (empty or whitespace),
        // e.g. "" or "  " yields userName.
        val fallbackName = if (firstname.isBlank()) userPreferences.userName else firstname
        return WelcomeInput(showConfetti = false, fallbackName)
    }

    /**
     * Only regular and SSO sign-up inputs render without loading; any other input starts in the
     * loading state until hideLoading runs.
     */
    override fun SignUpCoordinatorStateHolder.mapViewState(): ViewState {
        return ViewState(
            isLoading = when (input) {
                is SignUpCoordinatorInput.RegularSignUp,
                is SignUpCoordinatorInput.SsoSignUp,
                -> false

                else -> true
            },
        )
    }

    /**
     * Launched on viewModelScope so callers need not be suspending; emission happens
     * asynchronously on the injected dispatcher.
     */
    fun emitNavigation(navigation: RefreshUserDetailsContinuation) {
        viewModelScope.launch(dispatcher) {
            emit(navigation)
        }
    }

    /**
     * Shared fallback for outputs that the introduction and card activation handlers do not
     * expect.
     */
    suspend fun handleUnexpectedOutput() {
        Timber.e("Unexpected output")
        sendEffect(Effect.UnexpectedOutput)
    }

    private suspend fun hideLoading() = updateViewState {
        copy(isLoading = false)
    }

    private suspend fun showLoading() = updateViewState {
        copy(isLoading = true)
    }

    override val savedStateHandle: SavedStateHandle = savedStateHandle

    /**
     * Organizations load only on the first visibility, so returning to the screen does not reload
     * or re-navigate.
     */
    override fun onVisible(isFirstTime: Boolean) {
        if (isFirstTime) {
            viewModelScope.launch(dispatcher) {
                loadOrganizations()
            }
        }
    }

    override fun createInitialState(): SignUpCoordinatorStateHolder {
        return SignUpCoordinatorStateHolder()
    }

    /**
     * The invite code is stored before the location session is tracked.
     */
    suspend fun processInviteCode(inviteCode: String) {
        organizationsRepository.updateInviteCode { inviteCode }
        sessionManager.trackLocationSession()
    }


    sealed interface Effect {
        data object NavigateToManualSignUp : Effect
        data object ConnectedAccountType : Effect
        data class NavigateToSignUpRedirect(val orgName: String?, val logoUrl: String?) : Effect

        /**
         * useDisplayError is false for every error dialog sent from this coordinator.
         */
        data class ShowErrorDialog(val content: DialogContent, val useDisplayError: Boolean) : Effect
        data class NavigateToTermsPrimer(val input: GenericSimpleInput<*>) : Effect
        data object BackNavigation : Effect
        data object RepositoryBBContinuation : Effect
        data class NavigateToWelcome(val input: WelcomeInput) :
            Effect

        data object UnexpectedOutput : Effect
    }
}
