package onboarding.signup

import androidx.lifecycle.SavedStateHandle
import app.logging.Logger.ErrorLogger
import app.logging.Logger
import app.models.results
import app.mvi.BaseViewModel
import app.organization.id.LocationId
import app.organization.id.OrganizationId
import app.repository.UnauthenticatedOrganizationsRepository
import com.alleria.models.api.organizations.Organization
import com.alleria.models.api.wallet.cardactivation.InstantCardLookUpResult
import com.alleria.onboarding.signup.impl.coordinator.SignUpCoordinatorStateHolder

class SignUpFlowCoordinator(
    private val savedStateHandle: SavedStateHandle,
    private val accountRepository: AccountRepository,
    private val locationRepository: UnauthenticatedOrganizationsRepository,
    private val checkLocationPasscodeAndRosterMatch: CheckLocationPasscodeAndRosterMatch,
) : BaseViewModel<SignUpCoordinatorStateHolder, SignUpCoordinatorEffect, SignUpCoordinatorEvent, SignUpFlowCoordinatorArgs>() {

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
        val coordinatorState = getCoordinatorState()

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
            val getLocationResult = locationRepository.getOrganizationByLocationId(location = getLocation)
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
}
