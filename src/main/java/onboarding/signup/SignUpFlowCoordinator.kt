package onboarding.signup

import androidx.lifecycle.SavedStateHandle
import app.auth.CheckLocationPasscodeAndRosterMatch
import app.auth.SignUpUseCase
import config.AppConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import app.data.LocationRepository
import app.data.UserRepository
import app.mvi.BaseViewModel
import app.repository.AuthRepository
import app.repository.OrganizationsRepository
import app.repository.UnauthenticatedOrganizationsRepository
import app.repository.UnauthenticatedTermsRepository
import app.repository.UnauthenticatedV2Repository
import app.repository.UnauthenticatedWalletRepository
import app.repository.UnauthenticatedWhiteLabelRepository
import app.statements.ui.TermsDataMapper
import analytics.EventTracker
import analytics.braze.OnboardingAnalytics
import androidx.lifecycle.viewModelScope
import app.dialog.state.CoordinatorViewState
import app.dialog.state.ViewStateMarker
import kotlinx.coroutines.launch
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.email.EmailEntryOutput
import com.alleria.onboarding.base.api.entry.name.NameEntryOutput
import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import com.alleria.onboarding.signup.impl.orgsearch.landing.OrganizationSearchLandingOutput
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewInput
import app.logging.logError
import app.models.ApiErrorResult
import app.models.results
import app.networking.ofError
import app.orgsearch.OrganizationSearchResult
import app.passcode.PasscodeEntryResult
import app.phonecode.PhoneCodeEntryResult
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetInput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput
import ip.d_2
import app.location.LocationInfo
import app.theme.CardType
import com.alleria.account.updatephone.api.UpdatePhoneCoordinatorOutput
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import com.alleria.onboarding.base.api.redirect.SignUpRedirectOutput
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptOutput
import com.alleria.applaunch.api.deeplinks.OrgSearchDeepLink
import com.alleria.models.api.wallet.cardactivation.InstantCardActivationMethod
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import app.models.UnknownError
import app.logging.Logger
import com.alleria.networking.api.models.failure
import com.alleria.networking.impl.manager.pay.model.PhoneNumberCodeRequest
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import app.logging.Logger.ErrorLogger
import app.organization.id.LocationId
import app.organization.id.OrganizationId
import com.alleria.models.api.organizations.Organization
import com.alleria.generic.api.GenericSimpleInput
import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput
import com.alleria.onboarding.base.api.welcome.WelcomeInput
import com.alleria.onboarding.signup.impl.coordinator.AppIntroductionNavigationReason
import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput
import terms.TermsPrimerDefaults
import timber.log.Timber
import com.alleria.onboarding.base.api.welcome.WelcomeOutput
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeOutput
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewOutput
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetOutput

// The sign-up flow's coordinator: it turns the screens' outputs into state updates and
// navigation effects for SignUpCoordinatorActivity.
internal class SignUpFlowCoordinator(
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
    private val locationRepository: LocationRepository,
    private val organizationRepository: OrganizationsRepository,
    private val userRepository: UserRepository,
    private val appConfiguration: AppConfiguration,
    private val unauthenticatedWalletRepository: UnauthenticatedWalletRepository,
    private val unauthenticatedOrganizationsRepository: UnauthenticatedOrganizationsRepository,
    private val unauthenticatedV2Repository: UnauthenticatedV2Repository,
    private val unauthenticatedWhiteLabelManager: UnauthenticatedWhiteLabelRepository,
    private val unauthenticatedTermsRepository: UnauthenticatedTermsRepository,
    private val authRepository: AuthRepository,
    private val checkLocationPasscodeAndRosterMatch: CheckLocationPasscodeAndRosterMatch,
    private val firebaseTracker: EventTracker,
    private val onboardingAnalytics: OnboardingAnalytics?,
    private val performSignUp: SignUpUseCase,
) : BaseViewModel<SignUpCoordinatorStateHolder, CoordinatorViewState>(
    savedStateHandle = savedStateHandle
) {

    /**
     * initialize runs once, when the coordinator is constructed.
     */
    init {
        initialize()
    }

    /** The flow's state as it stands. */
    private suspend fun state(): SignUpCoordinatorStateHolder = loadState()

    /**
     * The flow's own events (SignUpEvent, Action) are handled by [handleSignUpEvent]; anything
     * else is an effect for the activity.
     */
    private suspend fun emit(navigation: Any) {
        if (navigation is SignUpEvent || navigation is Action) {
            handleSignUpEvent(navigation)
        } else {
            sendEffect(navigation as ViewStateMarker)
        }
    }

    /** Each of these hands an event or effect on through [emitNavigation]. */
    fun onAction(event: Any) = emitNavigation(event)

    private fun emitAction(effect: Any) = emitNavigation(effect)

    private fun send(event: Any) = emitNavigation(event)

    private fun showDialog(effect: Any) = emitNavigation(effect)

    private fun sendAction(effect: Any) = emitNavigation(effect)

    private fun forwardFormEvent(event: Any) = emitNavigation(event)

    private fun dispatch(effect: Any) = emitNavigation(effect)

    /** A screen's output, under the result key the activity registered for it, goes to its handler. */
    fun onFragmentResult(key: String, result: Any?) {
        viewModelScope.launch(dispatcher) {
            when (result) {
                is AppIntroductionOutput -> handleIntroductionOutput(result)
                is SignUpInstantCardPromptOutput -> onInstantCardPromptOutput(result)
                is OrganizationSearchOutput -> handleOrgSearchOutput(result)
                is CitySearchOutput -> handleCitySearchOutput(result)
                is LocationSearchOutput -> handleLocationSearchOutput(result)
                is OrganizationSearchLandingOutput -> handleOrganizationSearchOutput(result)
                is SignUpRedirectOutput -> onSignUpRedirectOutput(result)
                is NameEntryOutput -> handleNameEntryOutput(result)
                is EmailEntryOutput -> handleEmailEntryOutput(result)
                is TermsOutput -> onTermsOutput(result)
                is GenericSimpleOutput -> handleTermsOutput(result)
                is PasscodeEntryOutput -> handlePasscodeEntryOutput(result)
                is PhoneCodeEntryOutput -> handlePhoneCodeEntryOutput(result)
                is PhoneNumberEntryOutput -> onPhoneNumberEntryOutput(result)
                is WelcomeOutput -> handleSignUpEvent(NavigationDestination(result))
                is LocationPasscodeOutput -> handleSignUpEvent(BackClickedAction(result))
                is SsoWebViewOutput -> handleSignUpEvent(BlockerViewState(result))
                is DuplicateEmailBottomSheetOutput -> handleSignUpEvent(GalriViaAction(result))
                else -> handleUnexpectedOutput()
            }
        }
    }

    /** The phone number was changed in the update-phone flow. */
    fun onPhoneNumberUpdated() {
        viewModelScope.launch(dispatcher) { onUpdatePhoneOutput(UpdatePhoneCoordinatorOutput.Success) }
    }


    private suspend fun handleCitySearchOutput(output: CitySearchOutput) {
        // State is read once at the start; orgId for the location-select screen comes from this
        // snapshot.
        val stateHolder = state()
        when (output) {
            is CitySearchOutput.BackClicked -> emitNavigation(GoBack)
            is CitySearchOutput.Continue -> {
                // The city search result is passed on directly; the query and its matching
                // locations are not stored in state.
                emitNavigation(
                    NavigateToSignUpLocationSelect(
                        organizationId = stateHolder.orgId,
                        searchQuery = output.location,
                        locationsForCity = output.locations
                    )
                )
            }

            else -> handleUnexpectedOutput()
        }
    }
    private suspend fun handleEmailEntryOutput(output: EmailEntryOutput) {
        when (output) {
            is EmailEntryOutput.ContinueClicked -> {
                // The email is written to state before EmailChanged is dispatched, so the action
                // handler reads the newly entered address.
                updateState { copy(email = output.email) }
                onAction(EmailChanged)
            }
            is EmailEntryOutput.BackClicked -> emitNavigation(GoBack)
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * Each screen is identified by its output key; only the two keys matched here are expected,
     * and any other key or output type goes to handleUnexpectedOutput.
     */
    private suspend fun handleTermsOutput(output: GenericSimpleOutput) {
        when (output) {
            is GenericSimpleOutput.BackButtonClicked -> {
                when (output.key) {
                    "could_not_verify_employment_key" -> emitNavigation(GoBack)
                    "terms_primer_key" -> emitNavigation(GoBack)
                    else -> handleUnexpectedOutput()
                }
            }

            is GenericSimpleOutput.PrimaryButtonClicked -> {
                when (output.key) {
                    "could_not_verify_employment_key" -> {
                        // This key retries the passcode and roster check with the email already
                        // held in state and no terms data.
                        val email = state().email
                        onAction(CheckIfPasscodeRequiredAndRosterMatch(emailAddress = email, termsData = null))
                    }
                    "terms_primer_key" -> {
                        // With no terms data in state, the Pair of nulls drives the null check
                        // below and ends in handleUnexpectedOutput instead of navigating.
                        val termsData = when (val termsState = state().termsData) {
                            null -> Pair(null, null)
                            else -> TermsDataMapper.mapTerms(termsData = termsState)
                        }
                        val termsInput = termsData.first
                        val updatedTermsData = termsData.second

                        // The terms screen cannot be opened without its input, so the handler
                        // returns here before state is updated or navigation is emitted.
                        if (termsInput == null) {
                            handleUnexpectedOutput()
                            return
                        }

                        // mapTerms returns both the screen input and an updated copy of the terms
                        // data; the copy is stored before navigating, so the state already holds
                        // it when the terms screen reports back.
                        updateState { copy(termsData = updatedTermsData) }
                        emitNavigation(NavigateToTerms(termsInput))
                    }
                    else -> handleUnexpectedOutput()
                }
            }

            else -> handleUnexpectedOutput()
        }
    }


    private suspend fun handleLocationSearchOutput(output: LocationSearchOutput) {
        when (output) {
            is LocationSearchOutput.BackClicked -> emitNavigation(GoBack)
            is LocationSearchOutput.LocationSelected -> {
                val locationId = output.locationId
                // The chosen location is stored before GetOrganization is dispatched and before
                // navigation, so both see the same locationId.
                updateState { copy(locationId = locationId) }
                onAction(GetOrganization(locationId = locationId))
                emitNavigation(LocationSelectedNavigation)
            }

            is LocationSearchOutput.SsoLocationSelected -> {
                // An SSO location skips the organization lookup and opens a web view built from
                // the organization's URL and name; nothing is stored in state for it.
                val input = SsoWebViewInput(
                    oktaUrl = output.orgUrl,
                    name = output.orgName
                )
                emitNavigation(NavigateToSsoWebView(input))
            }

            else -> handleUnexpectedOutput()
        }
    }
    private suspend fun handleNameEntryOutput(output: NameEntryOutput) {
        when (output) {
            is NameEntryOutput.ContinueClicked -> {
                // Both name parts are stored together from the same output; the email screen is
                // then opened with signUpFlow set to false.
                updateState { copy(firstName = output.firstName, lastName = output.lastName) }
                emitNavigation(NavigateToEmailEntry(signUpFlow = false))
            }
            is NameEntryOutput.BackClicked -> emitNavigation(GoBack)
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun handleOrganizationSearchOutput(output: OrganizationSearchLandingOutput) {
        when (output) {
            is OrganizationSearchLandingOutput.Continue -> {
                val organization = output.organization
                // The selected organization is kept in state so that later steps can read it after
                // the introduction screen is pushed.
                updateState { copy(organization = organization) }
                emitNavigation(
                    NavigateToAppIntroduction(animationType = AnimationType.Push)
                )
            }
            is OrganizationSearchLandingOutput.BackClicked -> emitNavigation(GoBack)
            else -> handleUnexpectedOutput()
        }
    }


    suspend fun handleOrgSearchOutput(result: OrganizationSearchResult) {
        // Results of any type other than these four go to the unexpected-output handler instead of
        // being ignored.
        when (result) {
            is OrganizationSearchOutput.BackClicked ->
                emitNavigation(SignUpEvent.BackNavigation)

            is OrganizationSearchOutput.ContinueFromOrganizationSearch -> {
                // The organization is stored in state before the event is posted, so later steps
                // reading state see it.
                updateState { copy(organization = result.organization) }
                onAction(SignUpEvent.ContinueWithOrg(organization = result.organization))
            }

            is OrganizationSearchOutput.ContinueFromOrganizationSearchToSso -> {
                // Only a purely numeric organization id is passed on as an invite code; any other
                // id gives null.
                processInviteCode(code = result.organization.id.toLongOrNull()?.toString())
                emitNavigation(
                    SignUpEvent.NavigateToSsoWebView(
                        ssoWebViewInput = SsoWebViewInput(
                            webViewUrl = result.url,
                            organizationName = result.organization.name,
                        ),
                    ),
                )
            }

            is OrganizationSearchOutput.ContinueFromOrganizationSearchToOnboardingRedirect -> {
                // The organization is kept in state even though the redirect only receives its
                // name and logo.
                updateState { copy(organization = result.organization) }
                emitNavigation(
                    SignUpEvent.NavigateToSignUpRedirect(
                        organizationName = result.organization.name,
                        logoUrl = result.organization.logoUrl,
                    ),
                )
            }

            else -> handleUnexpectedOutput()
        }
    }

    suspend fun handlePasscodeEntryOutput(result: PasscodeEntryResult) {
        // Only back and continue are handled; any other passcode result is treated as unexpected.
        when (result) {
            is PasscodeEntryOutput.BackClicked ->
                emitNavigation(SignUpEvent.BackNavigation)

            is PasscodeEntryOutput.Continue -> {
                // Welcome input is loaded before navigating, so the navigation waits for this
                // suspend call to finish.
                val welcomeInput = loadWelcomeInput()
                emitNavigation(SignUpEvent.NavigateToWelcome(welcomeInput = welcomeInput))
            }

            else -> handleUnexpectedOutput()
        }
    }

    suspend fun handlePhoneCodeEntryOutput(result: PhoneCodeEntryResult) {
        when (result) {
            is PhoneCodeEntryOutput.BackClicked ->
                emitNavigation(SignUpEvent.BackNavigation)

            is PhoneCodeEntryOutput.ContinueClicked -> {
                // Every branch below hides the loading indicator before it navigates.
                showLoading()

                // Every exception from loading state, the preferences lookup or the sign-up call
                // becomes an error result here, so the when below only ever sees a Failure or a
                // Success and the loading indicator is still hidden on those paths.
                val signUpResult = try {
                    val state = loadState()

                    // A user who already has a card keeps the location id held in state; everyone
                    // else takes it from the stored account preferences, which costs an extra
                    // repository call.
                    val locationId = if (state.alreadyHasCard) {
                        state.locationId
                    } else {
                        locationRepository.getPreferences().locationId
                    }

                    // With no terms data the accepted term list is sent empty rather than null.
                    val acceptedTermIds = state.termsData?.terms.orEmpty()

                    performSignUp.signUp(
                        firstName = state.firstName,
                        lastName = state.lastName,
                        phoneNumber = state.strippedPhoneNumber,
                        email = state.email,
                        locationId = locationId,
                        orgId = state.orgId,
                        phoneCode = result.code,
                        employeeId = state.employeeId,
                        acceptedTermIds = acceptedTermIds,
                        checkLocationPasscodeAndRosterMatch = state.isAutoJoinDefaultLocation,
                    ).also {
                        if (it is app.models.Success) {
                            d_2.a.logError(it.data)
                        }
                    }
                } catch (e: Exception) {
                    // Any exception is turned into an unknown error with code 905
                    val dialogContent = DialogContent.Error(status = 905)
                    d_2.a.d(e)
                    Either.ofError(
                        app.models.UnknownError(exception = e, responseCode = 905, dialogContent = dialogContent),
                    )
                }

                when (signUpResult) {
                    is app.models.Failure -> {
                        // The error value of a Failure is read as a nullable location id; when it
                        // is null the state is left as it was and only the wallet onboarding
                        // navigation follows.
                        val partialLocationId = signUpResult.error as String?
                        partialLocationId?.let { locationId ->
                            updateState { copy(locationId = locationId) }
                            // The state update is dispatched before the event is posted, so
                            // anything reacting to the event and reading state sees the new
                            // location id.
                            onAction(UpdateWithLocationId(locationId = locationId))
                        }

                        hideLoading()

                        // State is reloaded after the dispatch so the navigation arguments reflect
                        // the location id just stored.
                        val currentState = loadState()
                        emitNavigation(
                            SignUpEvent.NavigateToWalletOnboarding(
                                consumeContact = currentState.instantCardLookUpResult,
                                isOrgSearching = currentState.orgSearchDeepLink?.id != null,
                                locationConfirmed = currentState.hasConfirmedLocationPasscode,
                            ),
                        )
                    }

                    is app.models.Success -> {
                        // The phone hint is present only when the result is also an
                        // ApiErrorResult; for any other result it is null and the generic error
                        // dialog is shown.
                        val phoneLastFour = (signUpResult as? ApiErrorResult)?.errorBody?.phoneLastFour
                        // A conflict that comes with a phone hint opens the duplicate e-mail sheet
                        if (signUpResult.data.code == 409 && phoneLastFour != null) {
                            hideLoading()
                            val currentState = loadState()
                            emitNavigation(
                                SignUpEvent.NavigateToDuplicateEmailBottomSheet(
                                    duplicateEmailBottomSheetInput = DuplicateEmailBottomSheetInput(
                                        emailAddress = currentState.email,
                                        phoneNumber = phoneLastFour,
                                    ),
                                ),
                            )
                        } else {
                            hideLoading()
                            emitNavigation(
                                SignUpEvent.ShowErrorDialog(
                                    dialogContent = signUpResult.data.dialogContent,
                                    logErrorToSentry = false,
                                ),
                            )
                        }
                    }
                }
            }

            is PhoneCodeEntryOutput.ResendCodeClicked ->
                onAction(SendSignUpPhoneCode(isRetry = true))

            is PhoneCodeEntryOutput.ChangePhoneNumberClicked ->
                emitNavigation(SignUpEvent.ChangePhoneNumberNavigation())

            is PhoneCodeEntryOutput.ViewTroubleshootingClicked ->
                emitNavigation(SignUpEvent.TroubleshootingNavigation)

            else -> handleUnexpectedOutput()
        }
    }


    // region Event Handlers
    private suspend fun onPhoneNumberEntryOutput(output: PhoneNumberEntryOutput) {
        when (output) {
            PhoneNumberEntryOutput.BackClicked -> emitAction(CoordinatorAction.BackNavigation)
            is PhoneNumberEntryOutput.ContinueClicked -> {
                updateState { UpdateSignUpWithPhoneNumber(output, 0)(this) as SignUpCoordinatorStateHolder }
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
                    updateState { UpdateSignUpWithTerms(data, 0)(this) as SignUpCoordinatorStateHolder }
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

    private suspend fun onCoordinatorInput() {
        val currentInput = input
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

    /**
     * Every outcome hides loading: failures show an error dialog, success stores the lookup result
     * and then navigates with it.
     */
    private suspend fun activateCardWithCamera(barcode: String) {
        try {
            unauthenticatedWalletRepository.fetchUnclaimedUserResultWithCameraCard(barcode = barcode).fold(
                fail = { error ->
                    Logger.logError(error)
                    hideLoading()
                    showDialog(ErrorDialogNavigation(error.dialogContent, true))
                },
                success = {
                    with(it) {
                        // The camera barcode is carried into the lookup result so later steps know
                        // how the card was identified.
                        val lookupResult = InstantCardLookUpResult(userToken, organizationId, InstantCardActivationMethod.Camera(barcode))
                        updateState { copy(instantCardLookUpResult = lookupResult) }
                        emitNavigation(CardFetchedAction(lookupResult))
                    }
                },
            )
        } catch (e: Exception) {
            // Unexpected exceptions are reported as a generic error
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            // Exceptions outside the repository's failure path all map to the generic code 905.
            Logger.logException(e)
            hideLoading()
            showDialog(ErrorDialogNavigation(error.dialogContent, true))
            // The result is built only to match the other handlers and is discarded; the coroutine
            // does not rethrow, so callers see only the dialog.
            Either.failure(error)
        }
    }
    private suspend fun handleOrgSearchDeepLink(deepLink: OrgSearchDeepLink) {
        val organizationId = deepLink.id
        updateState { copy(orgId = organizationId?.toLongOrNull(), orgSearchDeepLink = deepLink) }
        // A deep link without an id still stores the link, hides the content and falls back to
        // refreshing user details instead of looking up an organization.
        if (organizationId.isNullOrBlank()) {
            updateViewState { copy(isContentVisible = false) }
            return emitNavigation(RefreshUserDetailsContinuation())
        }
        try {
            unauthenticatedOrganizationsRepository.unauthenticatedOrganizationsManager.fetchOrganization(organizationId).fold(
                fail = {
                    Logger.logError(it)
                    emitNavigation(RefreshUserDetailsContinuation())
                },
                success = { organization ->
                    hideLoading()
                    showDialog(OrganizationNavigation(organization))
                },
            )
        } catch (e: Exception) {
            // Unexpected exceptions are reported as a generic error
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            Logger.logException(e)
            // Lookup failures and unexpected exceptions both fall back to refreshing user details,
            // with no error dialog shown.
            emitNavigation(RefreshUserDetailsContinuation())
            Either.failure(error)
        }
    }
    private suspend fun loadWelcome() {
        try {
            authRepository.fetchDeviceStatus().fold(
                fail = { error ->
                    Logger.logError(error)
                    hideLoading()
                    showDialog(ErrorDialogNavigation(error.dialogContent, false))
                },
                success = { isRegistered ->
                    hideLoading()
                    if (isRegistered) {
                        // The flag is set before the dialog is shown, so whatever the dialog
                        // triggers can already read it.
                        authRepository.registerDevice = true
                        showDialog(RegisterDeviceNavigation)
                    } else {
                        showDialog(WelcomeNavigation(loadWelcomeInput()))
                    }
                },
            )
        } catch (e: Exception) {
            // Unexpected exceptions are reported as a generic error
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            Logger.logException(e)
            hideLoading()
            // The dialog flag here is false, unlike card activation's true, matching the
            // repository-failure branch of this method.
            showDialog(ErrorDialogNavigation(error.dialogContent, false))
            Either.failure(error)
        }
    }

    override fun load(isFirstLoad: Boolean) {
        super.load(isFirstLoad)
        val prefilledValidation = (input as? SignUpCoordinatorInput.SsoSignUp)?.ssoValidation
        viewModelScope.launch {
            // Single sign-on setup runs on every start, so the state update and navigation in
            // initializeForSsoSignUp repeat if the view model is started again.
            if (prefilledValidation != null) {
                initializeForSsoSignUp(prefilledValidation)
            }
        }
    }

    suspend fun requestPhoneCode(action: SendSignUpPhoneCode) {
        showLoading()
        try {
            val state = loadState()
            val sendPhoneCodeRequest = PhoneNumberCodeRequest(state.strippedPhoneNumber)
            unauthenticatedV2Repository.sendPhoneCode(sendPhoneCodeRequest)
                .fold(
                    onSuccess = {
                        hideLoading()
                        if (action.isResend) {
                            dispatch(PhoneCodeResent())
                        } else {
                            // The state is read again after the request so the phone code screen
                            // gets the formatted number as it stands when the response arrives.
                            val updatedState = loadState()
                            dispatch(NavigateToPhoneCodeEntry(PhoneCodeEntryInput(phoneNumber = updatedState.formattedPhoneNumber)))
                        }
                    },
                    onFailure = {
                        Logger.ErrorLogger.logError(it)
                        hideLoading()
                        dispatch(ShowErrorDialog(errorInfo = it.dialogContent, performRetryOnDismiss = false))
                    },
                )
        } catch (e: Exception) {
            // Any unexpected failure is shown as a generic error dialog
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            Logger.ErrorLogger.d(e)
            hideLoading()
            dispatch(ShowErrorDialog(errorInfo = error.dialogContent, performRetryOnDismiss = false))
            Either.failure(error)
        }
    }

    suspend fun initializeForSsoSignUp(ssoValidation: SsoValidation) {
        // The state is filled from the validation before navigating, so the screens reached next
        // see the prefilled values.
        updateState { initForSsoSignupFlow(ssoValidation) }
        emitNavigation(UpdateUserLocations(ssoValidation.userPhone))
        dispatch(InitNavigation(false))
    }

    suspend fun updatePhoneNumber(userPhone: String) {
        // Locations are set on the repository and the router before the session refresh, so the
        // refreshed session sees this phone number.
        locationRepository.setUserLocations { userPhone }
        deepLinkRouter.setUserLocations(userPhone)
        sessionManager.refreshSession()
    }


    /**
     * Checks whether the location requires a passcode or blocks the user after a roster match.
     * If the roster match blocker is to be shown, the blocker is shown. If a location passcode is
     * required and has not been confirmed yet, the user is sent to the passcode screen. Otherwise
     * the location id is handed on and the user either enters an email or gets the phone code.
     *
     * @param checkIfPasscodeRequiredAndRosterMatch The event holding the email, if any, and the required match target.
     */
    private suspend fun checkPasscodeRequired(checkIfPasscodeRequiredAndRosterMatch: CheckIfPasscodeRequiredAndRosterMatch) {
        // Get the state of the coordinator.
        val coordinatorState = loadState()

        // Determine the check key. Use the organization id if present, otherwise use the location id.
        val checkKey = if (coordinatorState.orgId != null) {
            // The organization id takes priority; the location id is only used when no
            // organization id is stored.
            OrganizationId(coordinatorState.orgId)
        } else if (coordinatorState.locationId != null) {
            LocationId(coordinatorState.locationId)
        } else {
            Logger.errorLogger.log("No orgId or locationId when handling CheckIfPasscodeRequiredAndRosterMatch")
            // Without either id there is nothing to check, so the call logs and returns before any
            // loading is shown.
            return
        }

        // Use the email from the event, falling back to the one in the state.
        val email = checkIfPasscodeRequiredAndRosterMatch.email ?: coordinatorState.email

        showLoading()
        try {
            // A roster match is requested only when the user is signing up manually.
            val checkLocationPasscodeAndRosterMatchResult = checkLocationPasscodeAndRosterMatch(
                checkKey = checkKey,
                firstName = coordinatorState.firstName,
                lastName = coordinatorState.lastName,
                phone = coordinatorState.strippedPhoneNumber,
                email = email,
                shouldPerformRosterMatch = coordinatorState.isSigningUpManually,
                requiredMatchTarget = checkIfPasscodeRequiredAndRosterMatch.targetRequirement
            )

            when (checkLocationPasscodeAndRosterMatchResult) {
                is app.models.Success -> {
                    with(checkLocationPasscodeAndRosterMatchResult.value) {
                        // The email written to state is the resolved one, so a later call without
                        // an event email still reuses it.
                        updateState { copy(locationId = this@with.locationId, email = email) }
                        hideLoading()

                        // The roster blocker wins over the passcode prompt and ends the flow;
                        // neither the location id nor a phone code goes on to sign-up.
                        if (showRosterMatchBlocker) {
                            sendEffect(ShowRosterMatchBlocker)
                            return
                        }

                        // The prompt is skipped once the passcode has been confirmed, so returning
                        // from the passcode screen and calling again proceeds past this point.
                        if (showLocationPasscodePrompt && !coordinatorState.hasConfirmedLocationPasscode) {
                            sendEffect(NavigateToLocationPasscode(this@with.locationId))
                            return
                        }

                        // The location id is handed on before the email check, so it reaches
                        // sign-up even when the user is then asked for an email.
                        emitNavigation(SignUpEvent.UpdateWithLocationId(this@with.locationId))

                        // This tests the event's email, not the resolved one, so the email sheet
                        // still opens when only the state holds an email.
                        if (checkIfPasscodeRequiredAndRosterMatch.email == null) {
                            sendEffect(RequestEmailEntryBottomSheet)
                            return
                        }

                        emitNavigation(SignUpEvent.SendSignUpPhoneCode())
                    }
                }

                is app.models.Failure -> {
                    ErrorLogger.log(Logger.errorLogger, checkLocationPasscodeAndRosterMatchResult.error)
                    hideLoading()
                    sendEffect(ShowErrorDialog(checkLocationPasscodeAndRosterMatchResult.error.dialogContent))
                }
            }
        } catch (ex: Exception) {
            // Thrown exceptions are wrapped so the user sees the same kind of error dialog as a
            // returned failure.
            val unknownError = app.models.UnknownError(ex)
            Logger.errorLogger.logException(ex)
            // Loading is hidden on every exit after it is shown, so the spinner never outlives the
            // request.
            hideLoading()
            sendEffect(ShowErrorDialog(unknownError.dialogContent))
        }
    }

    /**
     * Queries the organization for the location id of an instant card match, stores it in the
     * state and directs the user to the app introduction.
     *
     * @param instantCardLookUpResult The lookup result holding the location id.
     */
    private suspend fun checkPasscodeRequired(instantCardLookUpResult: InstantCardLookUpResult) {
        // The lookup result's organizationId is what gets passed as the location to the repository
        // call.
        val getLocation = instantCardLookUpResult.organizationId
        showLoading()
        try {
            val getLocationResult = unauthenticatedOrganizationsRepository.unauthenticatedOrganizationsManager.fetchOrganization(getLocation)
            when (getLocationResult) {
                is app.models.Success -> {
                    val organization: Organization = getLocationResult.value

                    // Only the organization is stored; the location id in state is left unchanged.
                    updateState { copy(organization = organization) }

                    hideLoading()

                    // No argument is passed to the introduction screen on this path.
                    sendEffect(NavigateToAppIntroduction(null))
                }

                is app.models.Failure -> {
                    ErrorLogger.log(Logger.errorLogger, getLocationResult.error)
                    hideLoading()
                    sendEffect(ShowErrorDialog(getLocationResult.error.dialogContent))
                }
            }
        } catch (ex: Exception) {
            val unknownError = app.models.UnknownError(ex)
            Logger.errorLogger.logException(ex)
            hideLoading()
            sendEffect(ShowErrorDialog(unknownError.dialogContent))
        }
    }


    private suspend fun startSsoSignUp(action: SsoLoginFormAction) {
        val orgName = action.ssoUrlString
        forwardFormEvent(UpdateOrgName(orgName))
        emitNavigation(NavigateToOrgDiscovery(orgName))

        val state = loadState()
        // With an email already entered the flow goes straight to the email code step; otherwise
        // the user must choose a location first.
        if (state.email.isNotBlank()) {
            emitNavigation(NavigateToEmailCode(false))
        } else {
            sendAction(NavigateToLocationPicker)
        }
    }

    private suspend fun handleSsoWebView(action: ContinueWithSsoFormAction) {
        hideLoading()
        val ssoUrl = action.startDeepLinkFlowUrl
        // A null or blank URL can't open the web view, so the flow falls back to picking the
        // organization through search instead.
        if (ssoUrl != null && ssoUrl.isNotBlank()) {
            sendAction(SignUpAction.ShowSsoWebView(
                SsoWebViewInput(url = action.startDeepLinkFlowUrl, organizationName = action.organizationName),
            ))
        } else {
            forwardFormEvent(SelectOrg)
            sendAction(NavigateToOrgSearch(true))
        }
    }

    private suspend fun applyOrganization(org: Organization) {
        val sourceId = org.defaultLocationId
        // The id is passed on only when it parses as a Long, and then in its normalized decimal
        // form; a non-numeric id passes null.
        processInviteCode(org.id.toLongOrNull()?.toString())
        // The location picker is skipped only when the organization auto-joins and actually has a
        // default location; auto-join without a default location still shows the picker.
        val shouldSkipPicker = org.autoJoinDefaultLocation && sourceId != null
        if (shouldSkipPicker) {
            emitNavigation(NavigateToNextPage(inviteCode = null, key = SignUpPage.LOCATION))
        } else {
            sendAction(NavigateToLocation(org.name, org.id.toLongOrNull()))
        }
    }

    private suspend fun loadLocation() {
        showLoading()
        try {
            val result = unauthenticatedWhiteLabelManager.unauthenticatedWhiteLabelManager.loadWhiteLabel()
            // The white-label id has to be loaded first because the organization lookup is keyed
            // by it.
            when (result) {
                is Success -> {
                    val labelId = result.value
                    forwardFormEvent(UpdateLabel(labelId))
                    try {
                        val orgResult = unauthenticatedOrganizationsRepository.unauthenticatedOrganizationsManager
                            .fetchOrganization(labelId.toString())
                        when (orgResult) {
                            is Success -> {
                                val organization = orgResult.value
                                // Loading is hidden on every path, success, failure or exception,
                                // so the spinner never stays up.
                                hideLoading()
                                emitNavigation(OrganizationLoaded(organization))
                            }
                            is Failure -> {
                                ErrorLogger.logFailure(orgResult.error)
                                val error = orgResult.error
                                hideLoading()
                                sendAction(ShowDialog(error.dialogContent, false))
                            }
                        }
                    } catch (e: Exception) {
                        // Unexpected errors are shown as a generic error dialog with code 905
                        val error = UnknownError(e, 905, DialogContent.Error(code = 905))
                        ErrorLogger.log(e)
                        hideLoading()
                        sendAction(ShowDialog(error.dialogContent, false))
                        // The returned failure value is discarded; the dialog is the only result
                        // the user sees.
                        Either.failure(error)
                    }
                }
                is Failure -> {
                    ErrorLogger.logFailure(result.error)
                    val error = result.error
                    hideLoading()
                    sendAction(ShowDialog(error.dialogContent, false))
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            ErrorLogger.log(e)
            hideLoading()
            sendAction(ShowDialog(error.dialogContent, false))
            Either.failure(error)
        }
    }

    private suspend fun loadOrganizations() {
        try {
            when (val result = unauthenticatedTermsRepository.getOrganizations()) {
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
                        updateState {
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
                when (val navigationReason = loadState().appIntroductionNavigationReason) {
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
                            updateState {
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
            is CardActivationCoordinatorOutput.ContinueWithInstantCardLookUpResult -> updateState {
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
        val userPreferences = userRepository.getUserPreferences()
        val firstname = userPreferences.userFirstName
        // Falls back to the user name only when the first name is blank (empty or whitespace),
        // e.g. "" or "  " yields userName.
        val fallbackName = if (firstname.isBlank()) userPreferences.userName else firstname
        return WelcomeInput(showConfetti = false, fallbackName)
    }

    /**
     * Launched on viewModelScope so callers need not be suspending; emission happens
     * asynchronously on the injected dispatcher.
     */
    fun emitNavigation(navigation: Any) {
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

    private fun hideLoading() = updateViewState {
        copy(isOverlayVisible = false)
    }

    private fun showLoading() = updateViewState {
        copy(isOverlayVisible = true)
    }


    /**
     * Organizations load only on the first visibility, so returning to the screen does not reload
     * or re-navigate.
     */
    override fun onVisibilityChanged(isFirstTime: Boolean) {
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
     * Only regular and SSO sign-up inputs render without loading; any other input starts in the
     * loading state until hideLoading runs.
     */
    override fun toViewState(state: SignUpCoordinatorStateHolder): CoordinatorViewState {
        return CoordinatorViewState(
            isOverlayVisible = when (input) {
                is SignUpCoordinatorInput.RegularSignUp,
                is SignUpCoordinatorInput.SsoSignUp,
                -> false

                else -> true
            },
        )
    }


    /**
     * The invite code is stored before the location session is tracked.
     */
    suspend fun processInviteCode(inviteCode: String?) {
        organizationRepository.updateInviteCode { inviteCode }
        sessionManager.trackLocationSession()
    }


    sealed interface Effect : ViewStateMarker {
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
