/*
 * Runs the no-locations coordinator screen. When the screen becomes visible, it loads the user's
 * locations and turns the outcome into navigation or an error dialog; when it is hidden, it
 * navigates back. Events from the screen and its dialog enter through sendEffect(CardEntryEvent),
 * which handles each one in a new coroutine on the injected dispatcher, so handling is
 * asynchronous and events may overlap. fetchLocations wraps the load in two view state updates and
 * turns each outcome, thrown exceptions included, into an effect.
 */
package app.onboarding.nolocations

import androidx.lifecycle.viewModelScope
import app.auth.LocationsLoader
import app.dialog.state.CoordinatorViewState
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import androidx.lifecycle.SavedStateHandle
import app.passcode4.NavigateBack
import nolocations.NavigateToHome
import auth.AuthHandler
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.networking.api.models.Either
import app.logging.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class NoLocationsViewModel(
    private val authHandler: AuthHandler,
    private val getUserLocations: LocationsLoader,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<NoStateHolder, CoordinatorViewState>(SavedStateHandle()) {
    init {
        initialize()
    }

    /**
     * Becoming visible starts a location fetch through BlockerPayload (the screen is a loader
     * that routes on the result); becoming hidden closes it.
     */
    override fun onVisibilityChanged(isBecomingVisible: Boolean) {
        if (!isBecomingVisible) {
            viewModelScope.launch(dispatcher) {
                sendEffect(NavigateBack)
            }
        } else {
            sendEffect(BlockerPayload)
        }
    }

    /**
     * Returns at once; the event is handled later in a coroutine on the injected dispatcher, so a
     * caller cannot rely on it having been handled when this returns.
     */
    fun sendEffect(blockerEvent: CardEntryEvent) {
        viewModelScope.launch(dispatcher) {
            when (blockerEvent) {
                is BlockerPayload -> {
                    fetchLocations()
                }
                is CloseClickedAction -> {
                    val result = blockerEvent.result
                    // A CloseClickedAction with any other result, such as a cancelled dialog, does
                    // nothing.
                    if (result is GenericSimpleOutput.PrimaryButtonClicked) {
                        sendEffect(NavigateToSupport.INSTANCE)
                    }
                }
            }
        }
    }

    suspend fun fetchLocations() {
        // Sets the first flag to true for the duration of the load and keeps isOverlayVisible as
        // it is; the matching update after the load sets the flag back to false.
        updateViewState { CoordinatorViewState(true, isOverlayVisible) }

        // Any exception from the user-id lookup or the loader is caught here and becomes the
        // fixed-code error dialog below, so the flag is still reset afterwards.
        runCatching {
            when (
                val result = getUserLocations.loadLocations(
                    authHandler.getUserId(),
                    false,
                    true
                )
            ) {
                is Success -> {
                    // An empty location list closes the flow instead of advancing.
                    if (result.value.isNotEmpty()) {
                        sendEffect(NavigateToHome)
                    } else {
                        sendEffect(NavigateBack)
                    }
                }
                is Failure -> {
                    Logger.logError(result.error)
                    // The dialog text comes from the failure's own error, so it differs per
                    // failure, unlike the fixed dialog used for exceptions.
                    sendEffect(ShowErrorDialogEffect(result.error.dialogContent))
                }
            }
        }.getOrElse { throwable ->
            val dialogContent = DialogContent.Error(responseCode = 905)
            val loaderError = UnknownError(throwable, 905, dialogContent)
            Logger.logError(throwable)
            sendEffect(ShowErrorDialogEffect(dialogContent))
        }

        updateViewState { CoordinatorViewState(false, isOverlayVisible) }
    }

    override fun createInitialState(): NoStateHolder = NoStateHolder

    /**
     * NoStateHolder carries no data, so the mapped state is always the same constant.
     */
    override fun toViewState(stateHolder: NoStateHolder): CoordinatorViewState {
        return CoordinatorViewState(true, false)
    }
}
