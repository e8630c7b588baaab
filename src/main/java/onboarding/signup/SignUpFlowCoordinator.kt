/*
 * Runs the sign-up journey as a view model. Each screen's result arrives through onFragmentResult,
 * onCardActivationOutput or onPhoneNumberUpdated and is handed to a handler on a coroutine in
 * viewModelScope. The handler updates the saved SignUpCoordinatorStateHolder and sends a
 * navigation effect that the activity carries out. The first load routes on the coordinator input
 * to the instant-card prompt, the card activation, an organization deep link, the SSO sign-up or
 * the login. The organization, location, name, e-mail and phone number gathered along the way
 * feed, in this order, the roster check, the terms walk, the phone-code request and the sign-up
 * call. Each network step shows the loading overlay around its request and turns failures and
 * exceptions into error dialogs.
 */
package onboarding.signup

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.EventTracker
import analytics.braze.OnboardingAnalytics
import app.auth.SignUpUseCase
import app.dialog.state.CoordinatorViewState
import app.logging.Logger
import app.models.ErrorInfo
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.AuthRepository
import app.repository.LocationPreferencesStore
import app.repository.OrganizationsRepository
import app.repository.UnauthenticatedOrganizationsRepository
import app.repository.UnauthenticatedTermsRepository
import app.repository.UnauthenticatedV2Repository
import app.repository.UnauthenticatedWalletRepository
import app.repository.UnauthenticatedWhiteLabelRepository
import app.repository.UserLocalStorageRepository
import app.statements.ui.TermsDataMapper
import app.terms2.TermsType
import app.theme.CardType
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.applaunch.api.deeplinks.OrgSearchDeepLink
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.models.api.organizations.Organization
import com.alleria.models.api.organizations.OrganizationPreferences
import com.alleria.models.api.sso.SsoValidation
import com.alleria.models.api.wallet.cardactivation.CardActivationType
import com.alleria.models.api.wallet.cardactivation.InstantCardFlowType
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.networking.impl.manager.pay.model.PhoneNumberCodeRequest
import com.alleria.onboarding.base.api.appintroduction.AppIntroductionOutput
import com.alleria.onboarding.base.api.entry.email.EmailEntryOutput
import com.alleria.onboarding.base.api.entry.name.NameEntryOutput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryInput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetInput
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetOutput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput
import com.alleria.onboarding.base.api.redirect.SignUpRedirectOutput
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.onboarding.base.api.welcome.WelcomeInput
import com.alleria.onboarding.base.api.welcome.WelcomeOutput
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeOutput
import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput
import com.alleria.onboarding.signup.api.coordinator.SignUpCoordinatorInput
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput
import com.alleria.onboarding.signup.impl.cardprompt.SignUpInstantCardPromptOutput
import com.alleria.onboarding.signup.impl.coordinator.AppIntroductionNavigationReason
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import com.alleria.onboarding.signup.impl.orgsearch.landing.OrganizationSearchLandingOutput
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewInput
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewOutput
import com.alleria.wallet.cardactivation.api.CardActivationCoordinatorOutput
import config.AppConfiguration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

// The sign-up flow's coordinator: it turns the screens' outputs into state updates and
// navigation effects (NavigationAction) for SignUpCoordinatorActivity.
internal class SignUpFlowCoordinator(
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
    private val locationRepository: LocationPreferencesStore,
    private val organizationRepository: OrganizationsRepository,
    private val userRepository: UserLocalStorageRepository,
    private val appConfiguration: AppConfiguration,
    private val unauthenticatedWalletRepository: UnauthenticatedWalletRepository,
    private val unauthenticatedOrganizationsRepository: UnauthenticatedOrganizationsRepository,
    private val unauthenticatedV2Repository: UnauthenticatedV2Repository,
    private val unauthenticatedWhiteLabelManager: UnauthenticatedWhiteLabelRepository,
    private val unauthenticatedTermsRepository: UnauthenticatedTermsRepository,
    private val authRepository: AuthRepository,
    private val firebaseTracker: EventTracker,
    private val onboardingAnalytics: OnboardingAnalytics?,
    private val performSignUp: SignUpUseCase,
) : BaseViewModel<SignUpCoordinatorStateHolder, CoordinatorViewState>(
    savedStateHandle = savedStateHandle
) {

    init {
        initialize()
    }

    /** The flow's state as it stands. */
    private suspend fun state(): SignUpCoordinatorStateHolder = loadState()

    /** A navigation effect for the activity. */
    private fun emitNavigation(navigation: NavigationAction) = sendEffect(navigation)

    /** A screen's output, under the result key the activity registered for it, goes to its handler. */
    fun onFragmentResult(key: String, result: Any?) {
        // The key is not used: only the result's runtime type picks the handler. Each result runs
        // on its own coroutine on the injected dispatcher, so each handler reads the state as it
        // is when that coroutine runs.
        viewModelScope.launch(dispatcher) {
            // The first matching branch wins. A null result or a type not listed here goes to
            // handleUnexpectedOutput, which only logs a warning.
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
                is WelcomeOutput -> handleWelcomeOutput(result)
                is LocationPasscodeOutput -> handleLocationPasscodeOutput(result)
                is SsoWebViewOutput -> handleSsoWebViewOutput(result)
                is DuplicateEmailBottomSheetOutput -> handleDuplicateEmailOutput(result)
                else -> handleUnexpectedOutput()
            }
        }
    }

    /** The card activation flow the sign-up started reported back. */
    fun onCardActivationOutput(output: CardActivationCoordinatorOutput?) {
        // A null output falls through to the else branch of handleCardActivationOutput, so it is
        // only logged.
        viewModelScope.launch(dispatcher) { handleCardActivationOutput(output) }
    }

    /** The phone number was changed in the update-phone flow. */
    fun onPhoneNumberUpdated() {
        // The welcome screen's name comes from the locally stored user data, not from the flow's
        // state.
        viewModelScope.launch(dispatcher) { emitNavigation(NavigateToWelcome(loadWelcomeInput())) }
    }

    /**
     * The first start routes on the coordinator input; a restart keeps the screens the fragment
     * manager restored.
     */
    override fun load(isFirstLoad: Boolean) {
        super.load(isFirstLoad)
        if (isFirstLoad) {
            viewModelScope.launch(dispatcher) { onCoordinatorInput() }
        }
    }

    private suspend fun onCoordinatorInput() {
        // The input is captured once into currentInput so the smart casts in the branches hold. A
        // regular sign-up first asks whether the user already holds a card. An SSO login leaves
        // the sign-up and opens the login.
        when (val currentInput = input) {
            is SignUpCoordinatorInput.ActivateInstantCardDeepLink ->
                // The instant card is looked up in the card activation flow; its lookup result
                // comes back through onCardActivationOutput.
                emitNavigation(NavigateToCardActivation(CardActivationType.Instant(InstantCardFlowType.LookUpAccount)))
            is SignUpCoordinatorInput.RegularSignUp -> emitNavigation(NavigateToSignUpInstantCardPrompt)
            is SignUpCoordinatorInput.OrganizationSearchDeepLink -> handleOrgSearchDeepLink(currentInput.deepLink)
            is SignUpCoordinatorInput.SsoSignUp -> initializeForSsoSignUp(currentInput.ssoValidation)
            is SignUpCoordinatorInput.SsoLogin -> emitNavigation(NavigateToLogin)
            else -> handleUnexpectedOutput()
        }
    }

    /**
     * Back and close map straight to navigation. Continue passes the search string and the
     * locations found on to the location select.
     */
    private suspend fun handleCitySearchOutput(output: CitySearchOutput) {
        // The state is read before the branch, although only Continue uses it. Its orgId is null
        // when no numeric organization id was stored.
        val stateHolder = state()
        when (output) {
            is CitySearchOutput.BackClicked -> emitNavigation(BackNavigation)
            is CitySearchOutput.CloseClicked -> emitNavigation(CloseFlow)
            is CitySearchOutput.Continue -> {
                emitNavigation(
                    NavigateToSignUpLocationSelect(
                        orgId = stateHolder.orgId,
                        searchString = output.searchString,
                        locations = output.locations
                    )
                )
            }
        }
    }

    private suspend fun handleEmailEntryOutput(output: EmailEntryOutput) {
        when (output) {
            is EmailEntryOutput.ContinueClicked -> {
                // The email is written to state before the check, so the check reads the newly
                // entered address.
                updateState { copy(email = output.emailAddress) }
                // targetRequirement stays null on this path, because checkPasscodeRequired reads
                // only the event's email. A null email there would fall back to the one in state.
                checkPasscodeRequired(CheckIfPasscodeRequiredAndRosterMatch(email = output.emailAddress, targetRequirement = null))
            }
            is EmailEntryOutput.BackClicked -> emitNavigation(BackNavigation)
            is EmailEntryOutput.CloseClicked -> emitNavigation(CloseFlow)
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun handleTermsOutput(output: GenericSimpleOutput) {
        when (output) {
            is GenericSimpleOutput.BackButtonClicked -> {
                // The same output type serves more than one simple screen, so the key tells which
                // screen reported. A key not listed here is only logged.
                when (output.key) {
                    "could_not_verify_employment_key" -> emitNavigation(BackNavigation)
                    "terms_primer_key" -> emitNavigation(BackNavigation)
                    else -> handleUnexpectedOutput()
                }
            }

            is GenericSimpleOutput.CloseButtonClicked -> emitNavigation(CloseFlow)

            is GenericSimpleOutput.PrimaryButtonClicked -> {
                when (output.key) {
                    "could_not_verify_employment_key" -> {
                        // This key retries the passcode and roster check with the email already
                        // held in state.
                        val email = state().email
                        // Reading the email back from state means the retry needs no input from
                        // the screen. The roster check and the terms load then run again from the
                        // start.
                        checkPasscodeRequired(CheckIfPasscodeRequiredAndRosterMatch(email = email, targetRequirement = null))
                    }
                    "terms_primer_key" -> showNextTerm()
                    else -> handleUnexpectedOutput()
                }
            }

            else -> handleUnexpectedOutput()
        }
    }

    /**
     * Back steps back. A regular location moves to the introduction. An SSO location opens the
     * organization's SSO page instead.
     */
    private suspend fun handleLocationSearchOutput(output: LocationSearchOutput) {
        when (output) {
            is LocationSearchOutput.BackClicked -> emitNavigation(BackNavigation)
            is LocationSearchOutput.LocationSelected -> {
                val locationId = output.locationId
                // The chosen location is stored before navigation, so the screens after the
                // introduction see it.
                updateState { copy(locationId = locationId, appIntroductionNavigationReason = AppIntroductionNavigationReason.ManualSignUp) }
                // The ManualSignUp reason makes the introduction's Continue open the phone number
                // entry.
                emitNavigation(NavigateToAppIntroduction(AnimationType.Push))
            }

            is LocationSearchOutput.SsoLocationSelected -> {
                // A missing URL or name becomes an empty string. The state is not updated on this
                // path, so no location or organization is recorded for the SSO sign-up.
                val input = SsoWebViewInput(
                    url = output.orgUrl.orEmpty(),
                    orgName = output.orgName.orEmpty()
                )
                emitNavigation(NavigateToSsoWebView(input))
            }
        }
    }

    private suspend fun handleNameEntryOutput(output: NameEntryOutput) {
        when (output) {
            is NameEntryOutput.ContinueClicked -> {
                // Both name parts are stored together from the same output; the email screen is
                // then opened.
                updateState { copy(firstName = output.firstName, lastName = output.lastName) }
                // popBackToEmailEntry = false opens a new email entry. The duplicate-email sheet
                // passes true to return to the one already open.
                emitNavigation(NavigateToEmailEntry(popBackToEmailEntry = false))
            }
            is NameEntryOutput.BackClicked -> emitNavigation(BackNavigation)
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun handleOrganizationSearchOutput(output: OrganizationSearchLandingOutput) {
        when (output) {
            is OrganizationSearchLandingOutput.Continue -> {
                val organization = output.organization
                // The OrgSearchDeepLink reason makes the introduction's Continue check the
                // organization's redirect deeplink, then its SSO URL, then its auto-join location.
                updateState {
                    copy(
                        orgId = organization.id.toLongOrNull(),
                        selectedOrgName = organization.name,
                        appIntroductionNavigationReason = AppIntroductionNavigationReason.OrgSearchDeepLink(organization),
                    )
                }
                emitNavigation(NavigateToAppIntroduction(animationType = AnimationType.Push))
            }
            is OrganizationSearchLandingOutput.BackClicked -> emitNavigation(BackNavigation)
            else -> handleUnexpectedOutput()
        }
    }

    suspend fun handleOrgSearchOutput(result: OrganizationSearchOutput) {
        // Results of any type other than these go to the unexpected-output handler instead of
        // being ignored.
        when (result) {
            is OrganizationSearchOutput.BackClicked -> emitNavigation(BackNavigation)

            is OrganizationSearchOutput.ContinueFromOrganizationSearch -> {
                // The organization is stored in state before continuing, so later steps reading
                // state see it.
                val organization = result.organization
                updateState { copy(orgId = organization.id.toLongOrNull(), selectedOrgName = organization.name) }
                // applyOrganization stores the organization id as the invite code. It then picks
                // between the organization's default location and the city search.
                applyOrganization(organization)
            }

            is OrganizationSearchOutput.ContinueFromOrganizationSearchToSso -> {
                // The id is parsed and printed again, so only a numeric id is kept. For example,
                // "042" is stored as "42", while "abc" gives null, which processInviteCode clears.
                processInviteCode(inviteCode = result.organization.id.toLongOrNull()?.toString())
                emitNavigation(
                    NavigateToSsoWebView(
                        SsoWebViewInput(
                            url = result.url,
                            orgName = result.organization.name,
                        ),
                    ),
                )
            }

            is OrganizationSearchOutput.ContinueFromOrganizationSearchToOnboardingRedirect -> {
                // The organization is kept in state even though the redirect only receives its
                // name and logo; its button opens the redirect link.
                updateState {
                    copy(
                        orgId = result.organization.id.toLongOrNull(),
                        redirectUrl = result.url,
                        selectedOrgName = result.organization.name,
                    )
                }
                emitNavigation(
                    NavigateToSignUpRedirect(
                        orgName = result.organization.name,
                        logoUrl = result.organization.logoUrl,
                    ),
                )
            }

            else -> {
                // Skipping the organization search goes on to the city search without an
                // organization.
                emitNavigation(NavigateToCitySearch(orgId = null, orgName = ""))
            }
        }
    }

    /**
     * Back steps back; Continue goes to the welcome screen, whose name is read through
     * loadWelcomeInput.
     */
    suspend fun handlePasscodeEntryOutput(result: PasscodeEntryOutput) {
        when (result) {
            is PasscodeEntryOutput.BackClicked -> emitNavigation(BackNavigation)

            is PasscodeEntryOutput.Continue -> {
                val welcomeInput = loadWelcomeInput()
                emitNavigation(NavigateToWelcome(welcomeInput))
            }

            else -> handleUnexpectedOutput()
        }
    }

    /**
     * The handler for the screen that receives the SMS code. Continue performs the actual sign-up;
     * resend and change-number stay on the phone side of the flow.
     */
    suspend fun handlePhoneCodeEntryOutput(result: PhoneCodeEntryOutput) {
        when (result) {
            is PhoneCodeEntryOutput.BackClicked -> emitNavigation(BackNavigation)

            is PhoneCodeEntryOutput.CloseClicked -> emitNavigation(CloseFlow)

            is PhoneCodeEntryOutput.ContinueClicked -> {
                // The overlay stays up until the result is known, and every branch below hides it
                // before it navigates.
                showLoading()

                // A returned Failure and a thrown exception both end up as a Failure here, so the
                // single when below handles both.
                val signUpResult = try {
                    val state = loadState()

                    // A user who already has a card keeps the location id held in state; everyone
                    // else takes it from state or, without one, from the stored location
                    // preferences.
                    val locationId = if (state.alreadyHasCard) {
                        state.locationId
                    } else {
                        // ifBlank turns a blank stored location id into null, so the sign-up
                        // receives null rather than a blank id.
                        state.locationId ?: locationRepository.getPreferences().locationId.ifBlank { null }
                    }

                    // The terms held in termsData are sent as the accepted ones. With no terms
                    // data, an empty list is sent.
                    val acceptedTermIds = state.termsData?.terms.orEmpty()

                    // isAutoJoinDefaultLocation is set only when an organization auto-joins its
                    // default location. It asks the sign-up to check the location passcode and the
                    // roster match there.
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
                    )
                } catch (e: Exception) {
                    // Any exception is turned into an unknown error with code 905
                    Logger.d(e)
                    Failure(UnknownError(e, 905, DialogContent.Error(responseCode = 905)))
                }

                when (signUpResult) {
                    is Success -> {
                        // The sign-up returns the location the user joined, if any; it is stored
                        // before the wallet onboarding starts.
                        val joinedLocationId = signUpResult.value
                        // A null value leaves the location id in state unchanged.
                        joinedLocationId?.let { locationId -> updateState { copy(locationId = locationId) } }

                        hideLoading()

                        // State is reloaded after the update so the navigation arguments reflect
                        // the location id just stored.
                        val currentState = loadState()
                        // isUsingLocationLink is true only when the flow started from an
                        // organization deep link whose id was not null. isPasscodeConfirmed comes
                        // from a verified location passcode.
                        emitNavigation(
                            NavigateToWalletOnboarding(
                                instantCardLookUpResult = currentState.instantCardLookUpResult,
                                isUsingLocationLink = currentState.orgSearchDeepLink?.id != null,
                                isPasscodeConfirmed = currentState.hasConfirmedLocationPasscode,
                            ),
                        )
                    }

                    is Failure -> {
                        val error: ErrorInfo = signUpResult.error
                        Logger.logError(error)
                        hideLoading()
                        // A conflict means the e-mail is taken: the duplicate e-mail sheet opens
                        // with the number the user entered.
                        if (error.responseCode == 409) {
                            // The e-mail and the formatted number are read from state so the sheet
                            // can show what was submitted. From there the user can log in, contact
                            // support or change the e-mail.
                            val currentState = loadState()
                            emitNavigation(
                                NavigateToDuplicateEmailBottomSheet(
                                    DuplicateEmailBottomSheetInput(
                                        emailAddress = currentState.email,
                                        phoneNumber = currentState.formattedPhoneNumber,
                                    ),
                                ),
                            )
                        } else {
                            // Any other failure shows the dialog content from the error, including
                            // the unknown error built in the catch above.
                            emitNavigation(ShowErrorDialog(dialogContent = error.dialogContent, closeOnDismiss = false))
                        }
                    }
                }
            }

            is PhoneCodeEntryOutput.ResendCodeClicked -> requestPhoneCode(isResend = true)

            is PhoneCodeEntryOutput.ChangePhoneNumberClicked -> emitNavigation(ChangePhoneNumberNavigation)

            else -> handleUnexpectedOutput()
        }
    }

    // region Event Handlers
    private suspend fun onPhoneNumberEntryOutput(output: PhoneNumberEntryOutput) {
        when (output) {
            PhoneNumberEntryOutput.BackClicked -> emitNavigation(BackNavigation)
            PhoneNumberEntryOutput.FindAccountClicked -> emitNavigation(NavigateToLogin)
            is PhoneNumberEntryOutput.ContinueClicked -> {
                // UpdateSignUpWithPhoneNumber builds the state change from the output, and its
                // result is cast back to the state holder type.
                updateState { UpdateSignUpWithPhoneNumber(output, 0)(this) as SignUpCoordinatorStateHolder }
                // An SSO sign-up already holds the name, so it goes straight to the e-mail.
                if (state().firstName.isNotBlank() && !state().isSigningUpManually) {
                    emitNavigation(NavigateToEmailEntry(popBackToEmailEntry = false))
                } else {
                    emitNavigation(NavigateToNameEntry)
                }
            }
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun onInstantCardPromptOutput(output: SignUpInstantCardPromptOutput) {
        when (output) {
            is SignUpInstantCardPromptOutput.Continue -> {
                // alreadyHasCard is stored before branching. The phone code handler later reads it
                // to decide whether the stored location preference may fill in a missing location
                // id.
                updateState { copy(alreadyHasCard = output.hasCard) }

                if (output.hasCard) {
                    // Card holders go to the same account lookup as the instant-card deep link,
                    // and its result returns through onCardActivationOutput.
                    emitNavigation(NavigateToCardActivation(CardActivationType.Instant(InstantCardFlowType.LookUpAccount)))
                } else {
                    // A user without a card starts with the organization search, whose result
                    // comes back through handleOrgSearchOutput.
                    emitNavigation(OrganizationSearchRequest)
                }
            }
            SignUpInstantCardPromptOutput.BackClicked -> emitNavigation(BackNavigation)
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun onSignUpRedirectOutput(output: SignUpRedirectOutput) {
        when (output) {
            // Closing the redirect screen steps back rather than closing the whole flow.
            SignUpRedirectOutput.CloseClicked -> emitNavigation(BackNavigation)
            SignUpRedirectOutput.GetHelpClicked -> emitNavigation(NavigateToContactSupport)
            is SignUpRedirectOutput.ButtonClicked -> {
                // redirectUrl was stored by the organization search or by the introduction's
                // redirect branch before this screen opened. It is null if neither ran.
                val currentState = awaitState()
                emitNavigation(LaunchRedirectUrl(currentState.redirectUrl, currentState.selectedOrgName))
            }
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun onTermsOutput(output: TermsOutput) {
        when (output) {
            TermsOutput.BackClicked -> {
                // The journey steps back one term before popping back, so continuing again shows
                // the term after the one now on screen.
                updateState {
                    // For example, an index of 2 becomes 1 and an index of 0 stays 0, so backing
                    // out of the first term never goes negative. With no terms data, nothing
                    // changes.
                    copy(termsData = termsData?.let { it.copy(currentIndex = (it.currentIndex - 1).coerceAtLeast(0)) })
                }
                emitNavigation(BackNavigation)
            }
            TermsOutput.CloseClicked -> emitNavigation(CloseFlow)
            is TermsOutput.ContinueClicked -> showNextTerm()
            else -> handleUnexpectedOutput()
        }
    }

    /** Opens the next term of the journey, or sends the phone code once every term was shown. */
    private suspend fun showNextTerm() {
        val currentState = awaitState()
        // Missing terms data falls back to a null pair, which goes on to the phone code.
        val (input, data) = currentState.termsData?.let { TermsDataMapper.mapTerms(it) } ?: Pair(null, null)
        // The advanced terms data is stored only when another term is shown. Otherwise the state
        // keeps the terms data it had, which the sign-up later sends as the accepted terms.
        if (input != null) {
            updateState { copy(termsData = data) }
            emitNavigation(NavigateToTerms(input))
        } else {
            // This is a first send, so on success the phone code entry opens rather than the
            // resent notice.
            requestPhoneCode(isResend = false)
        }
    }

    private suspend fun handleWelcomeOutput(output: WelcomeOutput) {
        // Only Continue advances from the welcome screen.
        if (output is WelcomeOutput.Continue) emitNavigation(NavigateToHome) else handleUnexpectedOutput()
    }

    /**
     * Back and close map straight to navigation. A verified passcode stores the confirmed location
     * and resumes the roster and terms check.
     */
    private suspend fun handleLocationPasscodeOutput(output: LocationPasscodeOutput) {
        when (output) {
            is LocationPasscodeOutput.BackClicked -> emitNavigation(BackNavigation)
            is LocationPasscodeOutput.CloseClicked -> emitNavigation(CloseFlow)
            is LocationPasscodeOutput.PasscodeVerified -> {
                // A verified passcode confirms the location; the check then runs again and goes on.
                updateState { copy(locationId = output.locationId, hasConfirmedLocationPasscode = true) }
                // The check runs again with the confirmed location in state.
                // hasConfirmedLocationPasscode is later passed on to the wallet onboarding.
                checkPasscodeRequired(CheckIfPasscodeRequiredAndRosterMatch(email = state().email, targetRequirement = null))
            }
        }
    }

    private suspend fun handleSsoWebViewOutput(output: SsoWebViewOutput) {
        // Only closing the SSO web view is handled here, as a back navigation.
        when (output) {
            is SsoWebViewOutput.CloseClicked -> emitNavigation(BackNavigation)
            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun handleDuplicateEmailOutput(output: DuplicateEmailBottomSheetOutput) {
        // Each duplicate-email choice maps to one destination; updating the email returns to the
        // email entry already on the back stack.
        when (output) {
            is DuplicateEmailBottomSheetOutput.FindAccountClicked -> emitNavigation(NavigateToLogin)
            is DuplicateEmailBottomSheetOutput.ContactSupportClicked -> emitNavigation(NavigateToContactSupport)
            is DuplicateEmailBottomSheetOutput.UpdateEmailClicked -> emitNavigation(NavigateToEmailEntry(popBackToEmailEntry = true))
        }
    }

    private suspend fun handleOrgSearchDeepLink(deepLink: OrgSearchDeepLink) {
        val organizationId = deepLink.id
        // The deep link is stored even when its id is blank. An id that is not a number gives a
        // null orgId.
        updateState { copy(orgId = organizationId?.toLongOrNull(), orgSearchDeepLink = deepLink) }
        // A deep link without an id falls back to the organization search.
        if (organizationId.isNullOrBlank()) {
            // The handler returns with the Unit result of the emit, so no loading overlay is shown
            // for a link without an id.
            return emitNavigation(OrganizationSearchRequest)
        }
        showLoading()
        try {
            // On success the landing screen shows the organization. Its Continue stores the orgId
            // and the same introduction reason again before the introduction opens.
            when (val result = unauthenticatedOrganizationsRepository.unauthenticatedOrganizationsManager.fetchOrganization(organizationId)) {
                is Success -> {
                    val organization = result.value
                    hideLoading()
                    updateState {
                        copy(
                            selectedOrgName = organization.name,
                            appIntroductionNavigationReason = AppIntroductionNavigationReason.OrgSearchDeepLink(organization),
                        )
                    }
                    emitNavigation(NavigateToOrganizationSearchLanding(organization))
                }
                is Failure -> {
                    // Lookup failures fall back to the organization search, with no error dialog.
                    Logger.logError(result.error)
                    hideLoading()
                    emitNavigation(OrganizationSearchRequest)
                }
            }
        } catch (e: Exception) {
            // A thrown exception is handled like a failure: it is logged, the overlay is hidden
            // and the organization search opens.
            Logger.logException(e)
            hideLoading()
            emitNavigation(OrganizationSearchRequest)
        }
    }

    private suspend fun requestPhoneCode(isResend: Boolean) {
        showLoading()
        try {
            val state = loadState()
            // The code is sent to the stripped number that the phone number entry stored. The
            // formatted number is only shown on the next screen.
            val sendPhoneCodeRequest = PhoneNumberCodeRequest(state.strippedPhoneNumber)
            when (val result = unauthenticatedV2Repository.sendPhoneCode(sendPhoneCodeRequest)) {
                is Success -> {
                    hideLoading()
                    // A resend stays on the phone code screen and only signals PhoneCodeResent.
                    if (isResend) {
                        emitNavigation(PhoneCodeResent)
                    } else {
                        val updatedState = loadState()
                        emitNavigation(NavigateToPhoneCodeEntry(PhoneCodeEntryInput(phoneNumber = updatedState.formattedPhoneNumber)))
                    }
                }
                is Failure -> {
                    Logger.logError(result.error)
                    hideLoading()
                    // Failures keep the user on the current screen with the error's own dialog
                    // content.
                    emitNavigation(ShowErrorDialog(dialogContent = result.error.dialogContent, closeOnDismiss = false))
                }
            }
        } catch (e: Exception) {
            // Any unexpected failure is shown as a generic error dialog
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.d(e)
            hideLoading()
            emitNavigation(ShowErrorDialog(dialogContent = error.dialogContent, closeOnDismiss = false))
        }
    }

    private suspend fun initializeForSsoSignUp(ssoValidation: SsoValidation) {
        // The SSO validation fills in the name, location, employee id and organization name.
        // Setting isSigningUpManually to false later skips the name entry and the roster check.
        updateState {
            copy(
                firstName = ssoValidation.firstName,
                lastName = ssoValidation.lastName,
                locationId = ssoValidation.locationId,
                employeeId = ssoValidation.employeeId,
                selectedOrgName = ssoValidation.orgName,
                isSigningUpManually = false,
            )
        }
        // No animation type is passed. appIntroductionNavigationReason keeps whatever value the
        // state already holds, and that value decides where the introduction's Continue goes.
        emitNavigation(NavigateToAppIntroduction(null))
    }

    /**
     * Checks whether the organization blocks the user on a roster mismatch, then loads the terms
     * to accept. Without an organization or a location there is nothing to check.
     */
    private suspend fun checkPasscodeRequired(checkIfPasscodeRequiredAndRosterMatch: CheckIfPasscodeRequiredAndRosterMatch) {
        // Get the state of the coordinator.
        val coordinatorState = loadState()
        // This case is only logged and the check carries on. With no orgId, the roster step below
        // is skipped and the terms are loaded.
        if (coordinatorState.orgId == null && coordinatorState.locationId == null) {
            Logger.log("No orgId or locationId when handling CheckIfPasscodeRequiredAndRosterMatch")
        }

        // Use the email from the event, falling back to the one in the state.
        val email = checkIfPasscodeRequiredAndRosterMatch.email ?: coordinatorState.email

        val orgId = coordinatorState.orgId
        // A roster match is requested only when the user is signing up manually into an
        // organization.
        if (orgId != null && coordinatorState.isSigningUpManually) {
            showLoading()
            try {
                val result = unauthenticatedOrganizationsRepository.unauthenticatedOrganizationsManager.checkRosterMatch(
                    orgId = orgId,
                    firstName = coordinatorState.firstName,
                    lastName = coordinatorState.lastName,
                    phone = coordinatorState.strippedPhoneNumber,
                    email = email,
                )
                // The overlay is hidden before the result is read, so the organization lookup
                // inside requiresRosterMatch runs without it.
                hideLoading()
                // A true match falls through to the terms, and so does any value other than false.
                // A false match also goes on when the organization lookup reports
                // requireRosterMatchBeforeKyc as false. A failed organization lookup counts as
                // requiring a match.
                when (result) {
                    is Success -> if (result.value == false && requiresRosterMatch(orgId)) {
                        // The roster blocker ends the flow here for an organization that requires a
                        // match (auto-join ones don't); no phone code goes on to sign-up.
                        emitNavigation(ShowRosterMatchBlocker)
                        return
                    }
                    is Failure -> {
                        Logger.logError(result.error)
                        emitNavigation(ShowErrorDialog(result.error.dialogContent, false))
                        return
                    }
                }
            } catch (ex: Exception) {
                Logger.logException(ex)
                hideLoading()
                emitNavigation(ShowErrorDialog(UnknownError(ex, 905, DialogContent.Error(responseCode = 905)).dialogContent, false))
                return
            }
        }
        // The email is written only after the roster check has passed, so a blocked or failed
        // check returns before this write.
        updateState { copy(email = email) }
        loadTerms()
    }

    /** Whether the organization blocks a user its roster doesn't match (requireRosterMatchBeforeKyc). */
    private suspend fun requiresRosterMatch(orgId: Long): Boolean =
        (unauthenticatedOrganizationsRepository.unauthenticatedOrganizationsManager.fetchOrganization(orgId.toString()) as? Success)
            ?.value?.requireRosterMatchBeforeKyc != false

    /** Loads the terms to accept; without any the phone code is sent straight away. */
    private suspend fun loadTerms() {
        // The overlay is hidden before the next step; requestPhoneCode shows it again for its own
        // request.
        showLoading()
        try {
            when (val result = unauthenticatedTermsRepository.unauthenticatedTermsManager.getTerms()) {
                is Success -> {
                    val terms = result.value
                    hideLoading()
                    // An empty terms list skips the terms screens and sends the phone code.
                    if (terms.isEmpty()) {
                        requestPhoneCode(isResend = false)
                    } else {
                        // The fetched terms become the journey's terms data as account terms, and
                        // showNextTerm then opens the first one.
                        updateState { copy(termsData = TermsDataMapper.createTermsData(terms, TermsType.ACCOUNT, isSignUpEnabled = true)) }
                        showNextTerm()
                    }
                }
                is Failure -> {
                    Logger.logError(result.error)
                    hideLoading()
                    emitNavigation(ShowErrorDialog(result.error.dialogContent, false))
                }
            }
        } catch (e: Exception) {
            // Any unexpected exception is reported as a generic error with code 905
            Logger.logException(e)
            hideLoading()
            emitNavigation(ShowErrorDialog(UnknownError(e, 905, DialogContent.Error(responseCode = 905)).dialogContent, false))
        }
    }

    private suspend fun applyOrganization(org: Organization) {
        // sourceId is the organization's default location, which only an auto-join organization
        // applies.
        val sourceId = org.defaultLocationId
        // The invite code is stored before the branch, so it is saved whichever way the user goes.
        processInviteCode(org.id.toLongOrNull()?.toString())
        // Both conditions are needed. An auto-join organization with a default location skips the
        // city search. Auto-join without a default location, or no auto-join, goes to the city
        // search.
        val shouldSkipPicker = org.autoJoinDefaultLocation && sourceId != null
        if (shouldSkipPicker) {
            updateState {
                copy(
                    locationId = sourceId,
                    isAutoJoinDefaultLocation = true,
                    appIntroductionNavigationReason = AppIntroductionNavigationReason.ManualSignUp,
                )
            }
            // The ManualSignUp reason makes the introduction's Continue open the phone number
            // entry.
            emitNavigation(NavigateToAppIntroduction(AnimationType.Push))
        } else {
            // An organization id that is not a number gives the city search a null orgId.
            emitNavigation(NavigateToCitySearch(org.id.toLongOrNull(), org.name))
        }
    }

    private suspend fun handleIntroductionOutput(output: AppIntroductionOutput) {
        when (output) {
            is AppIntroductionOutput.BackClicked -> emitNavigation(BackNavigation)
            is AppIntroductionOutput.ContinueClicked ->
                when (val navigationReason = loadState().appIntroductionNavigationReason) {
                    is AppIntroductionNavigationReason.ManualSignUp -> emitNavigation(NavigateToPhoneNumberEntry)

                    is AppIntroductionNavigationReason.OrgSearchDeepLink -> {
                        val organization = navigationReason.organization
                        // A blank string counts as absent both for the redirect deeplink and for
                        // the SSO URL below.
                        val deeplink = organization.onboardingRedirectDeeplink
                        // A non-blank redirect deeplink takes precedence over SSO and auto-join;
                        // the redirect button opens it.
                        if (deeplink.isNullOrBlank().not()) {
                            // The URL is stored so the redirect screen's button can launch it
                            // through onSignUpRedirectOutput.
                            updateState { copy(redirectUrl = deeplink) }
                            emitNavigation(NavigateToSignUpRedirect(orgName = organization.name, logoUrl = organization.logoUrl))
                        } else if (organization.ssoUrl.isNullOrBlank().not()) {
                            emitNavigation(NavigateToSsoWebView(SsoWebViewInput(organization.ssoUrl.orEmpty(), organization.name)))
                        } else {
                            applyOrganizationAfterIntroduction(organization)
                        }
                    }

                    is AppIntroductionNavigationReason.ActivateInstantCardDeepLink -> {
                        // The checks run in the same order as in the deep-link branch. Without a
                        // redirect or SSO, this branch skips the organization's location logic.
                        val organization = navigationReason.organization
                        val deeplink = organization.onboardingRedirectDeeplink
                        if (deeplink.isNullOrBlank().not()) {
                            updateState { copy(redirectUrl = deeplink) }
                            emitNavigation(NavigateToSignUpRedirect(orgName = organization.name, logoUrl = organization.logoUrl))
                        } else if (organization.ssoUrl.isNullOrBlank().not()) {
                            emitNavigation(NavigateToSsoWebView(SsoWebViewInput(organization.ssoUrl.orEmpty(), organization.name)))
                        } else {
                            // With no redirect deeplink and no SSO URL the instant-card holder
                            // goes on with the manual sign-up.
                            emitNavigation(NavigateToPhoneNumberEntry)
                        }
                    }
                }

            else -> handleUnexpectedOutput()
        }
    }

    /** After the introduction of a deep-linked organization: its location, then the sign-up. */
    private suspend fun applyOrganizationAfterIntroduction(organization: Organization) {
        val defaultLocationId = organization.defaultLocationId
        // The introduction has already been shown, so auto-join goes straight to the phone number
        // entry and keeps the navigation reason as it was.
        if (organization.autoJoinDefaultLocation && defaultLocationId != null) {
            updateState { copy(locationId = defaultLocationId, isAutoJoinDefaultLocation = true) }
            emitNavigation(NavigateToPhoneNumberEntry)
        } else {
            // The reason is reset to ManualSignUp, so the introduction reached again after the
            // city and location search leads to the phone number entry.
            updateState { copy(appIntroductionNavigationReason = AppIntroductionNavigationReason.ManualSignUp) }
            emitNavigation(NavigateToCitySearch(organization.id.toLongOrNull(), organization.name))
        }
    }

    private suspend fun handleCardActivationOutput(cardOutput: CardActivationCoordinatorOutput?) {
        when (cardOutput) {
            is CardActivationCoordinatorOutput.ContinueWithInstantCardLookUpResult -> {
                // The lookup result is kept for the wallet onboarding; the card's organization is
                // looked up and introduced next.
                val lookUpResult = cardOutput.result
                updateState { copy(instantCardLookUpResult = lookUpResult, alreadyHasCard = true) }
                showLoading()
                try {
                    // The lookup result's organization id is passed to the fetch unchanged. A
                    // failure leaves the lookup result and alreadyHasCard already stored.
                    when (val result = unauthenticatedOrganizationsRepository.unauthenticatedOrganizationsManager.fetchOrganization(lookUpResult.organizationId)) {
                        is Success -> {
                            val organization = result.value
                            updateState {
                                copy(
                                    orgId = organization.id.toLongOrNull(),
                                    selectedOrgName = organization.name,
                                    appIntroductionNavigationReason = AppIntroductionNavigationReason.ActivateInstantCardDeepLink(organization),
                                )
                            }
                            hideLoading()
                            // The ActivateInstantCardDeepLink reason makes the introduction's
                            // Continue check the redirect deeplink and the SSO URL before the
                            // phone number entry.
                            emitNavigation(NavigateToAppIntroduction(null))
                        }
                        is Failure -> {
                            Logger.logError(result.error)
                            hideLoading()
                            emitNavigation(ShowErrorDialog(result.error.dialogContent, false))
                        }
                    }
                } catch (ex: Exception) {
                    Logger.logException(ex)
                    hideLoading()
                    emitNavigation(ShowErrorDialog(UnknownError(ex, 905, DialogContent.Error(responseCode = 905)).dialogContent, false))
                }
            }

            is CardActivationCoordinatorOutput.Finish -> {
                // An activation that did not complete sends no navigation, so the current screen
                // stays.
                if (cardOutput.completed) {
                    val welcomeInput = loadWelcomeInput()
                    emitNavigation(NavigateToWelcome(welcomeInput))
                }
            }

            else -> handleUnexpectedOutput()
        }
    }

    private suspend fun loadWelcomeInput(): WelcomeInput {
        val userPreferences = userRepository.getData()
        val firstname = userPreferences.userFirstName
        // A blank first name, such as one made only of spaces, falls back to the stored user name.
        val fallbackName = if (firstname.isBlank()) userPreferences.userName else firstname
        return WelcomeInput(isLogin = false, name = fallbackName)
    }

    /**
     * Shared fallback for outputs that the handlers do not expect.
     */
    fun handleUnexpectedOutput() {
        Logger.warning("Unexpected output")
    }

    private fun hideLoading() = updateViewState {
        // Only the overlay flag of the view state changes; the saved flow state is left as it is.
        copy(isOverlayVisible = false)
    }

    private fun showLoading() = updateViewState {
        // Each network step calls this before its request and hideLoading on every exit path.
        copy(isOverlayVisible = true)
    }

    override fun createInitialState(): SignUpCoordinatorStateHolder {
        // A new flow starts from the state holder's default values.
        return SignUpCoordinatorStateHolder()
    }

    /**
     * The screens draw themselves; the coordinator's own view shows only the loading overlay.
     */
    override fun toViewState(state: SignUpCoordinatorStateHolder): CoordinatorViewState {
        return CoordinatorViewState(isOverlayVisible = false)
    }

    /**
     * The invite code (the organization's numeric id) is stored as the organization preferences'
     * id; a null code clears it.
     */
    suspend fun processInviteCode(inviteCode: String?) {
        // When no preferences are stored yet, they start from OrganizationPreferences defaults,
        // and only orgId is replaced.
        organizationRepository.updateOrganizations { preferences ->
            (preferences ?: OrganizationPreferences()).copy(orgId = inviteCode.orEmpty())
        }
    }
}
