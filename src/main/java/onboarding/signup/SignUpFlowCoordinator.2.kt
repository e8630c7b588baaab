package onboarding.signup

import app.account.AccountRepository
import app.auth.CheckLocationPasscodeAndRosterMatchUseCase
import app.auth.OrganizationRepository
import app.logging.logError
import app.models.ApiErrorResult
import app.models.results
import app.mvi.BaseViewModel
import app.networking.ofError
import app.orgsearch.OrganizationSearchResult
import app.passcode.PasscodeEntryResult
import app.phonecode.PhoneCodeEntryResult
import app.repository.LocationPreferencesStore
import app.repository.UnauthenticatedTermsRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.PhoneCodeEntryOutput
import com.alleria.onboarding.base.api.entry.phonecode.duplicateemail.DuplicateEmailBottomSheetInput
import com.alleria.onboarding.signup.api.orgsearch.OrganizationSearchOutput
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder
import com.alleria.onboarding.signup.impl.sso.webview.SsoWebViewInput
import ip.d_2

class SignUpFlowCoordinator(
    private val accountRepository: AccountRepository,
    private val locationPreferencesStore: LocationPreferencesStore,
    private val unauthenticatedTermsRepository: UnauthenticatedTermsRepository,
    private val checkLocationPasscodeAndRosterMatch: CheckLocationPasscodeAndRosterMatchUseCase,
    private val organizationRepository: OrganizationRepository,
) : BaseViewModel<SignUpCoordinatorStateHolder, SignUpIntent, SignUpEvent>() {

    suspend fun handleOrgSearchOutput(result: OrganizationSearchResult) {
        // Results of any type other than these four go to the unexpected-output handler instead of
        // being ignored.
        when (result) {
            is OrganizationSearchOutput.BackClicked ->
                emitNavigation(SignUpEvent.BackNavigation)

            is OrganizationSearchOutput.ContinueFromOrganizationSearch -> {
                // The organization is stored in state before the event is posted, so later steps
                // reading state see it.
                dispatch { it.copy(organization = result.organization) }
                postEvent(SignUpEvent.ContinueWithOrg(organization = result.organization))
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
                dispatch { it.copy(organization = result.organization) }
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
                        accountRepository.getPreferences().locationId
                    }

                    // With no terms data the accepted term list is sent empty rather than null.
                    val acceptedTermIds = state.termsData?.terms.orEmpty()

                    organizationRepository.signUp(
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
                            dispatch { it.copy(locationId = locationId) }
                            // The state update is dispatched before the event is posted, so
                            // anything reacting to the event and reading state sees the new
                            // location id.
                            postEvent(SignUpEvent.UpdateWithLocationId(locationId = locationId))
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
                postEvent(SignUpEvent.SendSignUpPhoneCode(isRetry = true))

            is PhoneCodeEntryOutput.ChangePhoneNumberClicked ->
                emitNavigation(SignUpEvent.ChangePhoneNumberNavigation())

            is PhoneCodeEntryOutput.ViewTroubleshootingClicked ->
                emitNavigation(SignUpEvent.TroubleshootingNavigation)

            else -> handleUnexpectedOutput()
        }
    }
}
