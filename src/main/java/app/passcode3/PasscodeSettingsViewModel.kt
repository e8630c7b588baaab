/*
 * Manages the launch-lock (passcode on launch) setting for the current user: it shows the locally
 * cached value first, then reconciles it with the user settings held by V2UsersRepository. Actions
 * enter through dispatch, which runs loadPasscodeSettings or setPasscodeEnabled in a coroutine on
 * the injected dispatcher. Both paths update the internal state holder, mirror any
 * server-confirmed value into AuthLocalStorage, and push a view state that ends loading. Failures
 * become a ShowErrorDialog effect. The PasscodeVerificationHandler members are forwarded to an
 * injected handler.
 */
package app.passcode3

import androidx.lifecycle.viewModelScope
import auth.AuthHandler
import app.logging.Logger
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import androidx.lifecycle.SavedStateHandle
import app.passcode.PasscodeVerificationHandler
import app.repository.AuthRepository
import app.auth.storage.AuthLocalStorage
import app.v2users.V2UsersRepository
import com.alleria.account.core.impl.passcodesettings.PasscodeSettingsStateHolder
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.alleria.networking.api.models.failure

/**
 * Implements PasscodeVerificationHandler only by delegation, so callers can use this ViewModel
 * wherever a verification handler is expected.
 */
class PasscodeSettingsViewModel : BaseViewModel<PasscodeSettingsStateHolder, PasscodeSettingsViewState>,
    PasscodeVerificationHandler {
    private val v2UsersRepository: V2UsersRepository
    private val authRepository: AuthRepository
    private val authHandler: AuthHandler
    private val dispatcher: CoroutineDispatcher
    private val passcodeVerificationHandler: PasscodeVerificationHandler

    constructor(
        v2UsersRepository: V2UsersRepository,
        authRepository: AuthRepository,
        authHandler: AuthHandler,
        dispatcher: CoroutineDispatcher,
        passcodeVerificationHandler: PasscodeVerificationHandler
    ) : super(SavedStateHandle()) {
        this.v2UsersRepository = v2UsersRepository
        this.authRepository = authRepository
        this.authHandler = authHandler
        this.dispatcher = dispatcher
        this.passcodeVerificationHandler = passcodeVerificationHandler
        // Called only after every field is assigned, so anything initialization triggers can
        // already use the injected dependencies.
        initialize()
    }

    /**
     * Settings are fetched only on the first load, so later calls (for example after recreation)
     * do not refetch.
     */
    override fun load(isFirstTime: Boolean) {
        if (isFirstTime) {
            dispatch(LoadPasscodeSettings)
        }
    }

    override suspend fun awaitResult(
        onSuccess: suspend (String) -> Unit,
        onFailure: suspend () -> Unit
    ) = passcodeVerificationHandler.awaitResult(onSuccess, onFailure)

    override val requests
        get() = passcodeVerificationHandler.requests

    override val results
        get() = passcodeVerificationHandler.results

    private suspend fun loadPasscodeSettings() {
        // The cached local value is read first so the switch shows something before the network
        // call returns.
        val isPasscodeEnabled = authRepository.localStorage.authPreferences.first().isOnLaunchLockEnabled
        updateState { copy(isOnLaunchLockEnabled = isPasscodeEnabled) }
        updateViewState { PasscodeSettingsViewState(isLoading, isPasscodeEnabled) }
        val logErrors = true
        try {
            val userId = currentState().userId
            // The server value wins: on success it overwrites both the in-memory state and the
            // local cache.
            when (val response = v2UsersRepository.getUserSettings(userId)) {
                is Success -> {
                    val userSettings = response.value
                    updateState { copy(isOnLaunchLockEnabled = userSettings.isLaunchLockEnabled) }
                    // Persisting here keeps the next launch's cached value in step with the
                    // server.
                    authRepository.saveAuthState { it[AuthLocalStorage.IS_ON_LAUNCH_LOCK_ENABLED] = userSettings.isLaunchLockEnabled }
                    updateViewState { PasscodeSettingsViewState(false, userSettings.isLaunchLockEnabled) }
                }

                is Failure -> {
                    if (logErrors) {
                        Logger.logError(response.error)
                    }
                    sendEffect(ShowErrorDialog(response.error.dialogContent))
                    // On failure the view keeps the value already shown, which may be the cached
                    // one from above, and stops loading.
                    updateViewState { PasscodeSettingsViewState(false, isOnLaunchLockEnabled) }
                }
            }
        } catch (e: Exception) {
            // Any unexpected failure is shown as a generic error dialog
            val unknownErrorCode = 905
            // Thrown exceptions get the same dialog treatment as a Failure response, but with a
            // fixed error code.
            val dialogContent = DialogContent.Error(responseCode = unknownErrorCode)
            val unknownError = UnknownError(e, unknownErrorCode, dialogContent)
            if (logErrors) {
                Logger.logError(e)
            }
            sendEffect(ShowErrorDialog(dialogContent))
            updateViewState { PasscodeSettingsViewState(false, isOnLaunchLockEnabled) }
            Either.failure(unknownError)
        }
    }

    private suspend fun setPasscodeEnabled(isEnabled: Boolean) {
        // Loading starts while the old value stays displayed; isEnabled is applied only after the
        // server accepts it.
        updateViewState { PasscodeSettingsViewState(true, isOnLaunchLockEnabled) }
        val logErrors = true
        try {
            val userId = currentState().userId
            when (val response = v2UsersRepository.updateUserSettings(userId, isEnabled)) {
                is Success -> {
                    // State, local cache and view are updated only after a Success, so a rejected
                    // change never reaches local storage.
                    updateState { copy(isOnLaunchLockEnabled = isEnabled) }
                    authRepository.saveAuthState { it[AuthLocalStorage.IS_ON_LAUNCH_LOCK_ENABLED] = isEnabled }
                    updateViewState { PasscodeSettingsViewState(false, isEnabled) }
                }

                is Failure -> {
                    if (logErrors) {
                        Logger.logError(response.error)
                    }
                    sendEffect(ShowErrorDialog(response.error.dialogContent))
                    // On failure the previous value is shown again, so the switch effectively
                    // reverts.
                    updateViewState { PasscodeSettingsViewState(false, isOnLaunchLockEnabled) }
                }
            }
        } catch (e: Exception) {
            // Any unexpected failure is shown as a generic error dialog
            val unknownErrorCode = 905
            val dialogContent = DialogContent.Error(responseCode = unknownErrorCode)
            val unknownError = UnknownError(e, unknownErrorCode, dialogContent)
            if (logErrors) {
                Logger.logError(e)
            }
            sendEffect(ShowErrorDialog(dialogContent))
            updateViewState { PasscodeSettingsViewState(false, isOnLaunchLockEnabled) }
            Either.failure(unknownError)
        }
    }

    /**
     * Starts with the lock off and the user id taken from authHandler; loadPasscodeSettings reads
     * that id from currentState.
     */
    override fun createInitialState(): PasscodeSettingsStateHolder =
        PasscodeSettingsStateHolder(false, (authHandler as AuthHandler).userId)

    /**
     * Ignores the holder and always yields a loading view with the lock off; real values arrive
     * through updateViewState.
     */
    override fun toViewState(holder: PasscodeSettingsStateHolder): PasscodeSettingsViewState =
        PasscodeSettingsViewState(true, false)

    fun dispatch(action: PasscodeEvent) {
        // Each action runs in its own coroutine in viewModelScope, so it is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(dispatcher) {
            when (action) {
                LoadPasscodeSettings -> loadPasscodeSettings()
                is SetPasscodeEnabled -> setPasscodeEnabled(action.isEnabled)
            }
        }
    }
}
