/*
 * Drives a location passcode screen. Events passed to handleAction run on the injected dispatcher
 * through handlePasscodeEvent, and a VerifyPasscode event reaches submitPasscode, which asks the
 * repository's unauthenticated location manager to check the code for the stored location id. The
 * view state holds only a loading flag and a close-button flag taken from the screen input.
 * Results leave the view model as one-shot effects, either PasscodeVerified or ErrorDialogShown.
 */
package app.passcode4

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.UnauthenticatedLocationRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.locations.api.locationpasscode.LocationPasscodeInput
import com.alleria.onboarding.locations.impl.locationpasscode.LocationPasscodeStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import app.logging.Logger
import com.alleria.networking.api.models.failure

internal class LocationPasscodeViewModel(
    private val unauthenticatedLocationRepository: UnauthenticatedLocationRepository,
    private val analytics: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel<LocationPasscodeStateHolder, LocationPasscodeViewState>(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * Seeds the state holder with the location id from the screen input; the cast throws
     * ClassCastException if the input is any other type.
     */
    override fun createInitialState(): LocationPasscodeStateHolder =
        LocationPasscodeStateHolder((input as LocationPasscodeInput).locationId)

    /**
     * The state holder is not read here: loading starts false and afterwards changes only through
     * updateViewState with withLoading, while showClose comes straight from the input.
     */
    override fun toViewState(state: LocationPasscodeStateHolder): LocationPasscodeViewState =
        LocationPasscodeViewState(
            false,
            (input as LocationPasscodeInput).showClose,
        )

    /** The screen's events (passcode entered, dialog dismissed, cancel, resume), handled in order. */
    fun handleAction(event: PasscodeEvent) {
        // Each event gets its own coroutine in viewModelScope on the injected dispatcher, so the
        // caller returns at once and the work is cancelled with the scope.
        viewModelScope.launch(dispatcher) { handlePasscodeEvent(event) }
    }

    internal suspend fun submitPasscode(event: VerifyPasscode) {
        analytics.trackEvent("onboardingV2:employer|locationPasscode:submit")
        val locationId = awaitStateHolder().locationId
        // Loading is switched on before the call, and every branch below, the exception path
        // included, switches it off before sending its effect, so the screen is not left busy.
        updateViewState { LocationPasscodeViewState.withLoading(this, true) }

        try {
            val result = unauthenticatedLocationRepository.unauthenticatedLocationManager.verifyPasscode(
                locationId,
                event.passcode
            )
            when (result) {
                is Success -> {
                    val verified = result.value
                    updateViewState { LocationPasscodeViewState.withLoading(this, false) }
                    // Comparing with true sends both false and a null value to the rejection
                    // branch, which shows the passcode error dialog.
                    if (verified == true) {
                        analytics.trackEvent("onboardingV2:employer|locationPasscode:submit.success")
                        sendEffect(PasscodeVerified(locationId))
                    } else {
                        analytics.trackEvent("onboardingV2:employer|locationPasscode:submit.fail")
                        // The rejection message comes from a string resource id rather than from
                        // the server.
                        sendEffect(ErrorDialogShown(
                            DialogContent.Error(
                                message = StringOrResValue.ResValue(2131953576),
                            )
                        ))
                    }
                }
                is Failure -> {
                    // A repository failure brings its own dialog content, which is shown unchanged
                    // after logging.
                    Logger.logError(result.error)
                    val error = result.error
                    updateViewState { LocationPasscodeViewState.withLoading(this, false) }
                    sendEffect(ErrorDialogShown(error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Unexpected failures are reported as error code 905
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            // This path runs for an exception thrown by the verify call or by the branches above;
            // it logs the exception, clears loading and shows a generic error dialog.
            Logger.logError(e)
            updateViewState { LocationPasscodeViewState.withLoading(this, false) }
            sendEffect(ErrorDialogShown(error.dialogContent))
            Either.failure(error)
        }
    }
}
