package onboarding.signup

import androidx.lifecycle.SavedStateHandle
import app.auth.CheckLocationPasscodeAndRosterMatch
import app.auth.SignUpUseCase
import config.AppConfiguration
import app.coroutines.DispatcherProvider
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
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.email.EmailEntryOutput
import com.alleria.onboarding.base.api.entry.name.NameEntryOutput
import com.alleria.onboarding.signup.api.citysearch.CitySearchOutput
import com.alleria.onboarding.signup.api.locationsearch.LocationSearchOutput
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import com.alleria.onboarding.signup.impl.orgsearch.landing.OrganizationSearchLandingOutput
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewInput

// This file shows part of the SignUpFlowCoordinator class: the constructor and the handlers
// that turn screen outputs into state updates and navigation.
// Members used here and declared elsewhere in the class:
//   onAction(SignUpAction)
//   handleUnexpectedOutput()
internal class SignUpFlowCoordinator(
    private val savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider?,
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
    private val onboardingAnalytics: OnboardingAnalytics?,
    private val firebaseTracker: EventTracker,
    private val performSignUp: SignUpUseCase,
) : BaseViewModel<SignUpInput, SignUpCoordinatorStateHolder, SignUpEvent>(
    savedStateHandle = savedStateHandle
) {

    /**
     * initialize runs once, when the coordinator is constructed.
     */
    init {
        initialize()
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
                updateState { it.copy(email = output.email) }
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
                        updateState { it.copy(termsData = updatedTermsData) }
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
                updateState { it.copy(locationId = locationId) }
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
                updateState { it.copy(firstName = output.firstName, lastName = output.lastName) }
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
                updateState { it.copy(organization = organization) }
                emitNavigation(
                    NavigateToAppIntroduction(animationType = AnimationType.Push)
                )
            }
            is OrganizationSearchLandingOutput.BackClicked -> emitNavigation(GoBack)
            else -> handleUnexpectedOutput()
        }
    }
}
